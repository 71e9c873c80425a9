/*
 * Holds the exhibition, show type and paging values of a footprint query, and getCmd names
 * API.FOOT_PRINT_EXHIBITOR as its command; the int paging fields stay 0 when left unset.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

/**
 * Description : 我的足迹
 */

public class FootPrintRequest implements IHttpApi {

    @Expose
    public String exhibitionId;

    @Expose
    public String showType;

    @Expose
    public int page;

    @Expose
    public int pageSize;

    @Override
    public String getCmd() {
        return API.FOOT_PRINT_EXHIBITOR;
    }
}
