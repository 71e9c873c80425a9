/*
 * Deletes one notification: the id is fixed at construction, can be read back through getId, and
 * is sent with API.NOTIFY_DELETE.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class NotifyDelRequest extends ExhIdRequest {
    @Expose
    private String id;
    
    /**
     * This is the only constructor, so there is no no-argument form and an id must be given.
     */
    public NotifyDelRequest(String id) {
        this.id = id;
    }
    
    public String getId() {
        return id;
    }

    @Override
    
    public String getCmd() {
        return API.NOTIFY_DELETE;
    }
}
