/*
 * Likes a business-circle post; as in the comment request, the constructor's id parameter is
 * stored as commercialDistrictId, and both values are fixed at construction with no setters.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

/**
 * desc: 点赞商圈请求
 */

public class ExhibitorCirclePraiseRequest implements IHttpApi {
    @Expose
    private String exhibitionId;
    @Expose
    private String commercialDistrictId;

    public ExhibitorCirclePraiseRequest(String exhibitionId, String id) {
        this.exhibitionId = exhibitionId;
        this.commercialDistrictId = id;
    }

    @Override
    public String getCmd() {
        return API.EXHIBITOR_CIRCLE_PRAISE;
    }
}
