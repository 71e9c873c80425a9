/*
 * Paged invitation query for an exhibition with verifyState and subjectType filters; page and
 * pageSize choose the slice, and getCmd returns API.MINE_INVITE_MANAGE_LIST.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class InviteListRequest implements IHttpApi {

    @Expose
    public String exhibitionId;

    @Expose
    public String verifyState;

    @Expose
    public String subjectType;

    /**
     * When left unset, both ints are serialized as 0.
     */
    @Expose
    public int page;

    @Expose
    public int pageSize;

    @Override
    public String getCmd() {
        return API.MINE_INVITE_MANAGE_LIST;
    }
}
