/*
 * Fetches the detail of one notification, under API.NOTIFY_DETAIL.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class NotifyDetailRequest extends ExhIdRequest {

    @Expose
    private String id;

    /**
     * The notifyId argument is stored in the exposed field named id.
     */
    public NotifyDetailRequest(String notifyId) {
        this.id = notifyId;
    }

    @Override
    public String getCmd() {
        return API.NOTIFY_DETAIL;
    }
}
