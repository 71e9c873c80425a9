/*
 * Asks for the invitation counts of one exhibition, sending only exhibitionId under
 * API.MINE_INVITE_MANAGE_COUNT.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class InviteCountRequest implements IHttpApi {

    @Expose
    public String exhibitionId;

    @Override
    public String getCmd() {
        return API.MINE_INVITE_MANAGE_COUNT;
    }
}
