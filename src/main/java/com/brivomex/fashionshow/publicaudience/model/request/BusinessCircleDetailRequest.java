/*
 * Fetches the detail of one business-circle post by id; callers set the public id field directly
 * before sending.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

/**
 * desc: 我的-我的商圈-动态详情列表
 */

public class BusinessCircleDetailRequest implements IHttpApi {
    @Expose
    public String id;

    @Override
    public String getCmd() {
        return API.MINE_BUSINESS_CIRCLE_DETAIL;
    }
}
