/*
 * Lists notifications of one notice type; the create factory is the only place that sets the
 * private noticeType, and getCmd returns API.NOTIFY_LIST.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class NotifyListRequest extends ExhIdRequest {

    @Expose
    private String noticeType;

    /**
     * Calling new NotifyListRequest() directly leaves noticeType null.
     */
    public static NotifyListRequest create(String noticeType) {
        NotifyListRequest listRequest = new NotifyListRequest();
        listRequest.noticeType = noticeType;
        return listRequest;
    }

    @Override
    public String getCmd() {
        return API.NOTIFY_LIST;
    }
}
