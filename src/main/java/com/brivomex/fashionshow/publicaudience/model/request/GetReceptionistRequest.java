/*
 * Asks for the receptionists of an exhibition; exhibitionId is its only field, and getCmd returns
 * API.MIne_INVITE_MANAGE_RECEPTIONIST.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class GetReceptionistRequest implements IHttpApi {

    @Expose
    public String exhibitionId;

    @Override
    public String getCmd() {
        return API.MIne_INVITE_MANAGE_RECEPTIONIST;
    }
}
