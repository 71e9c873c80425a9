/*
 * Article list request on ExhIdRequest with a fixed HEADLINE show type, targeting
 * API.HOME_PAGE_ARTICLE_LIST.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class NewsListRequest extends ExhIdRequest {

    @Expose
    private String showType = "HEADLINE";

    @Override
    public String getCmd() {
        return API.HOME_PAGE_ARTICLE_LIST;
    }
}
