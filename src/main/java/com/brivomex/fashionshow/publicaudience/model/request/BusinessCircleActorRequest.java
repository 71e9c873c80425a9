/*
 * Paged query of one exhibitor's business-circle posts; all four public fields are exposed, so an
 * unset page or pageSize goes out as 0, while null ids are dropped.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

/**
 * desc: 展商动态详情
 */

public class BusinessCircleActorRequest implements IHttpApi {
    @Expose
    public String actorId;
    @Expose
    public String exhibitionId;
    @Expose
    public int page;
    @Expose
    public int pageSize;


    @Override
    public String getCmd() {
        return API.MINE_BUSINESS_CIRCLE_ACTOR;
    }
}
