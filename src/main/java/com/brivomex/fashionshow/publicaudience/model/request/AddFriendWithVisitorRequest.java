/*
 * Request that adds a visitor as a friend; the constructor fixes friendPersonJoinId, the only
 * field it adds to the JSON that BaseNewRequest serialises.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

/**
 * desc: 访客加好友
 */

public class AddFriendWithVisitorRequest extends ExhIdRequest {

    @Expose
    private String friendPersonJoinId;

    public AddFriendWithVisitorRequest(String friendPersonJoinId) {
        this.friendPersonJoinId = friendPersonJoinId;
    }

    @Override
    public String getCmd() {
        return API.ADD_FRIEND_WITH_VISITOR;
    }

}
