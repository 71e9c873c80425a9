/*
 * Adds no fields to ExhIdRequest and only overrides getCmd so that it returns API.GRAPHIC_CODE.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;

public class GraphicCodeRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.GRAPHIC_CODE;
    }
}
