/*
 * Asks for an SMS code for a phone number in an exhibition, carrying a graphicCode value, under
 * API.SMS_CODE.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class SmsCodeRequest implements IHttpApi {

    @Expose
    public String exhibitionId;

    @Expose
    public String phoneNumber;

    @Expose
    public String graphicCode;

    @Override
    public String getCmd() {
        return API.SMS_CODE;
    }
}
