/*
 * Deletes one business-circle post; the id passed to the constructor is the only field added to
 * the inherited request body.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

/**
 * desc:  删除商圈
 */

public class ExhibitorCircleDeleteRequest extends ExhIdRequest {

    @Expose
    private String id;

    public ExhibitorCircleDeleteRequest(String id){
        this.id = id;
    }

    @Override
    public String getCmd() {
        return API.EXHIBITOR_CIRCLE_DELETE;
    }
}
