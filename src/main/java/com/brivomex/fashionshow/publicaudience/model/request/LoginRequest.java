/*
 * Login request that carries exhibitionId, phoneNumber and smsCode as public fields, with getCmd
 * returning API.LOGIN.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class LoginRequest implements IHttpApi {

    @Expose
    public String exhibitionId;

    @Expose
    public String phoneNumber;

    @Expose
    public String smsCode;

    @Override
    public String getCmd() {
        return API.LOGIN;
    }
}
