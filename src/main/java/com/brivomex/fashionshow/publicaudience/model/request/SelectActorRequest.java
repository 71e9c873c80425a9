/*
 * Actor selection request whose tags travel as one tagIds string, set through setTagIds; getCmd
 * returns API.ACTOR_SELECT.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class SelectActorRequest extends ExhIdRequest {

    @Expose
    private String tagIds;

    /**
     * How several ids share this one string is left to the caller, because no joining is done
     * here.
     */
    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

    @Override
    public String getCmd() {
        return API.ACTOR_SELECT;
    }
}
