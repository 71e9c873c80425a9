/*
 * One actor entry in a demand publish request; both fields are exposed for Gson, can only be set,
 * and the type is Serializable.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PublishDemandActor implements Serializable {

    @Expose
    private String actorId;
    @Expose
    private String actorName;

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }
}
