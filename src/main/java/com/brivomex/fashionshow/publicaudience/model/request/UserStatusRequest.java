/*
 * Adds only getCmd to ExhIdRequest, returning API.USER_STATUS_QUERY.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;

public class UserStatusRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.USER_STATUS_QUERY;
    }
}
