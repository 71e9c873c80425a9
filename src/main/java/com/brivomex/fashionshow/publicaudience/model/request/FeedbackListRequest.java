/*
 * Pages through submitted feedback; page is an Integer, so create(null) leaves it out of the JSON,
 * while create(1) sends page 1.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

/**
 * desc: 获取反馈列表
 */

public class FeedbackListRequest extends ExhIdRequest {

    @Expose
    public Integer page;

    public static FeedbackListRequest create(Integer page){
        FeedbackListRequest request = new FeedbackListRequest();
        request.page = page;
        return request;
    }

    @Override
    public String getCmd() {
        return API.FEED_BACK_LIST;
    }
}
