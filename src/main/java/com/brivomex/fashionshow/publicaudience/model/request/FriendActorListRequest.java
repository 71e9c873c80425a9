/*
 * Paged request for the friend actor list of one exhibition, sent under the command
 * API.FRIEND_ACTOR_LIST.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class FriendActorListRequest implements IHttpApi {

    @Expose
    public String exhibitionId;

    /**
     * page and pageSize are plain ints, so an unset value goes out as 0 rather than being left
     * out.
     */
    @Expose
    public int page;

    @Expose
    public int pageSize;

    @Override
    public String getCmd() {
        return API.FRIEND_ACTOR_LIST;
    }
}
