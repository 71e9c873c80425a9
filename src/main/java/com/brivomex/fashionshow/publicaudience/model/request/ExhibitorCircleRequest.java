/*
 * Paged business-circle list query, built either in one step or empty and then filled through
 * setExhibitionId and setDataNumber.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

/**
 * desc: 商圈列表请求
 */

public class ExhibitorCircleRequest implements IHttpApi {
    @Expose
    private String exhibitionId;
    @Expose
    private int page;

    public ExhibitorCircleRequest() {
    }

    public ExhibitorCircleRequest(String exhibitionId, int page) {
        this.exhibitionId = exhibitionId;
        this.page = page;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    /**
     * Despite its name, it sets the page number sent as page; an unset page goes out as 0.
     */
    public void setDataNumber(int page) {
        this.page = page;
    }

    @Override
    public String getCmd() {
        return API.EXHIBITOR_CIRCLE_LIST;
    }

    /**
     * Shows only the two request fields, for logging.
     */
    @Override
    public String toString() {
        return "ExhibitorCircleRequest{" +
                "exhibitionId='" + exhibitionId + '\'' +
                ", page=" + page +
                '}';
    }
}
