/*
 * Fetches notice-message categories; subjectType has no setter, so every instance is sent as
 * VISITOR together with the inherited fields.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

/**
 * desc:  获取展会通知消息分类
 */

public class DemandMessageTypeRequest extends ExhIdRequest {
    @Expose
    private String subjectType= "VISITOR";   //主体角色（ VISITOR：访客，SERVICER：展商 ）

    @Override
    public String getCmd() {
        return API.DEMAND_MESSAGE_TYPE;
    }
}
