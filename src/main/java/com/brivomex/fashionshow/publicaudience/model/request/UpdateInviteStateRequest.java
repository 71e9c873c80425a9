/*
 * Sets a boolean invite state on the item with the given id under API.UPDATE_INVITE_STATE;
 * inviteState defaults to false.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class UpdateInviteStateRequest implements IHttpApi {

    @Expose
    public boolean inviteState;

    @Expose
    public String id;

    @Override
    public String getCmd() {
        return API.UPDATE_INVITE_STATE;
    }
}
