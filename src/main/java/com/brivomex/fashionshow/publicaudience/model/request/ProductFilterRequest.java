/*
 * Product filter request on ExhIdRequest whose private showType is fixed at PRODUCT_LIST; getCmd
 * returns API.PRODUCT_FILTER.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class ProductFilterRequest extends ExhIdRequest {

    @Expose
    private String showType = "PRODUCT_LIST";

    @Override
    public String getCmd() {
        return API.PRODUCT_FILTER;
    }
}
