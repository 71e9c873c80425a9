/*
 * Adds nothing to ExhIdRequest except getCmd, which returns API.NOTIFY_LIST_TYPE.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;

public class NotifyListV2Request extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.NOTIFY_LIST_TYPE;
    }
}
