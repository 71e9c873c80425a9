/*
 * Builds paged product-list queries: each factory sets page plus an optional product-name search,
 * a tag filter, or both, while showType stays PRODUCT_LIST. Fields left null are dropped from the
 * JSON, so createRequestList(2) sends page 2 and showType with no productName or tagId.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

/**
 * desc: 展品列表
 */

public class ExhibitListRequest extends ExhIdRequest {
    public static final String PRODUCT_LIST = "PRODUCT_LIST";

    @Expose
    private String showType = PRODUCT_LIST;
    /**
     * An int, so a request made with new rather than a factory still sends page 0.
     */
    @Expose
    private int page;                 //页签
    @Expose
    private String productName;     //产品名称
    @Expose
    private String tagId;


    /**
     * Read back by callers; tagId has no setter, so only the tag factories fill it.
     */
    public String getTagId() {
        return tagId;
    }

    public static ExhibitListRequest createRequestList(int page) {
        ExhibitListRequest request = new ExhibitListRequest();
        request.page = page;
        return request;
    }

    public static ExhibitListRequest createRequestListBySearch(int page, String searchName) {
        ExhibitListRequest request = new ExhibitListRequest();
        request.page = page;
        request.productName = searchName;
        return request;
    }

    public static ExhibitListRequest createRequestListByTag(int page, String tagId) {
        ExhibitListRequest request = new ExhibitListRequest();
        request.page = page;
        request.tagId = tagId;
        return request;
    }

    public static ExhibitListRequest createRequestListByTagAndProductName(int page, String tagId, String productName){
        ExhibitListRequest request = new ExhibitListRequest();
        request.page = page;
        request.tagId = tagId;
        request.productName = productName;
        return request;
    }

    @Override
    public String getCmd() {
        return API.EXHIBIT_LIST_INCLUDE_FILTER;
    }
}
