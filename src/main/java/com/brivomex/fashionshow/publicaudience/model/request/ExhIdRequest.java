/*
 * Request for the app configuration whose only exposed field is an exhibition id, preset to a
 * fixed value.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class ExhIdRequest implements IHttpApi {

    @Expose
    protected String exhibitionId = "7b7cb5b44b6f40fe8b318bca34738d8d";

    @Override
    public String getCmd() {
        return API.APP_CONFIG;
    }
}
