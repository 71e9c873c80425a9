/*
 * Request that adds an exhibitor as a friend; the constructor fixes actorId, the only field it
 * adds to the JSON that BaseNewRequest sends.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

/**
 * desc: 展商加好友
 */

public class AddFriendWithActorRequest extends ExhIdRequest {

    @Expose
    private String actorId;

    public AddFriendWithActorRequest(String actorId) {
        this.actorId = actorId;
    }

    @Override
    public String getCmd() {
        return API.ADD_FRIEND_WITH_ACTOR;
    }

}
