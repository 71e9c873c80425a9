/*
 * Carries no fields, so getCmd returning API.USER_DATA_MOTIFY is all it contributes.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;

public class MyInfoRequest implements IHttpApi {

    @Override
    public String getCmd() {
        return API.USER_DATA_MOTIFY;
    }
}
