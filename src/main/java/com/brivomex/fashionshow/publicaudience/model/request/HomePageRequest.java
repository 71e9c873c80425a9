/*
 * Home page request built on ExhIdRequest that adds a fixed show type and a first flag, and
 * targets API.HOME_PAGE.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class HomePageRequest extends ExhIdRequest {

    /**
     * Private with no setter here, so this class gives callers no way to send anything but
     * HEADLINE.
     */
    @Expose
    private String showType = "HEADLINE";

    /**
     * Stays false unless a caller sets it.
     */
    @Expose
    public boolean first;

    @Override
    public String getCmd() {
        return API.HOME_PAGE;
    }
}
