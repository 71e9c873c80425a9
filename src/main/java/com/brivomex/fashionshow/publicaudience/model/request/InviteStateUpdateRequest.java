/*
 * Updates the verification state of the invitation with the given id within an exhibition, and can
 * also name a receptionist and a verification note; getCmd returns
 * API.MINE_INVITE_MANAGE_UPDATE_STATE.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class InviteStateUpdateRequest implements IHttpApi {

    @Expose
    public String exhibitionId;

    @Expose
    public String id;

    @Expose
    public String verifyState;

    @Expose
    public String receptionist;

    @Expose
    public String verifyContent;

    @Override
    public String getCmd() {
        return API.MINE_INVITE_MANAGE_UPDATE_STATE;
    }
}
