/*
 * Builds paged exhibitor-list queries through static factories. Each factory fixes showType:
 * PERSON_PUBLISH for createRequestListByPublish and ACTOR_LIST for the rest, which may add a tag
 * filter, a name search in atrName, or both. The no-argument constructor leaves every field null,
 * and Gson drops null fields, so such a request carries only the inherited fields.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

/**
 * desc: 展商列表(包括产品和人脉)
 */

public class ExhibitorListRequest extends ExhIdRequest {
    /**
     * Candidate showType values; the factories here use only ACTOR_LIST and PERSON_PUBLISH.
     */
    public static final String EXHIBITOR_LIST = "ACTOR_LIST";
    public static final String EXHIBITOR_FILTER = "ACTOR_FILTER";
    public static final String EXHIBITOR_DETAILE = "ACTOR_DETAILS";
    public static final String PERSON_PUBLISH = "PERSON_PUBLISH";

    @Expose
    private String showType;
    /**
     * Integer rather than int, so a null page is omitted from the JSON instead of being sent as 0;
     * for example, createRequestList(null) sends only showType.
     */
    @Expose
    private Integer page;
    @Expose
    private String atrName;
    @Expose
    private String tagId;

    public ExhibitorListRequest(){

    }

    public String getTagId() {
        return tagId;
    }

    public static ExhibitorListRequest createRequestList(Integer page) {
        ExhibitorListRequest request = new ExhibitorListRequest();
        request.page = page;
        request.showType = EXHIBITOR_LIST;
        return request;
    }

    public static ExhibitorListRequest createRequestListByTags(Integer page, String tagId) {
        ExhibitorListRequest request = new ExhibitorListRequest();
        request.page = page;
        request.showType = EXHIBITOR_LIST;
        request.tagId = tagId;
        return request;
    }

    public static ExhibitorListRequest createRequestListByTagsAndAtrName(Integer page, String tagId, String atrName){
        ExhibitorListRequest request = new ExhibitorListRequest();
        request.page = page;
        request.showType = EXHIBITOR_LIST;
        request.tagId = tagId;
        request.atrName = atrName;
        return request;
    }

    public static ExhibitorListRequest createRequestListByAtrName(Integer page, String atrName) {
        ExhibitorListRequest request = new ExhibitorListRequest();
        request.page = page;
        request.showType = EXHIBITOR_LIST;
        request.atrName = atrName;
        return request;
    }

    /**
     * Publish listings take no tag or name filter.
     */
    public static ExhibitorListRequest createRequestListByPublish(Integer page) {
        ExhibitorListRequest request = new ExhibitorListRequest();
        request.page = page;
        request.showType = PERSON_PUBLISH;
        return request;
    }

    @Override
    public String getCmd() {
        return API.EXHIBITOR_LIST_INCLUDE_FILTER;
    }
}
