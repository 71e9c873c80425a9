/*
 * Same four fields as BusinessCircleActorRequest but sent to the MINE_BUSINESS_CIRCLE command; int
 * page and pageSize are serialised as 0 when never assigned.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

/**
 * desc: 我的-我的商圈-动态列表
 */

public class BusinessCircleRequest implements IHttpApi {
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
        return API.MINE_BUSINESS_CIRCLE;
    }
}
