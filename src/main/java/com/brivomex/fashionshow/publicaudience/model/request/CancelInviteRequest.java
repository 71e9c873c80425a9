/*
 * Cancels an invitation: callers fill exhibitionId and the invitation id, both exposed and sent as
 * the JSON body.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

/**
 * desc: 我的-我的邀约-取消约见
 */

public class CancelInviteRequest implements IHttpApi {
    @Expose
    public String exhibitionId;
    @Expose
    public String id;

    @Override
    public String getCmd() {
        return API.CANCEL_INVITE;
    }
}
