package com.brivomex.fashionshow.publicaudience.model.request;

import java.io.Serializable;

public class PublishDemandActor implements Serializable {

    private String actorId;
    private String actorName;

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }
}
