/*
 * Keyword search request on ExhIdRequest that takes its page number through the only constructor
 * and targets API.SEARCH_KEYWORD.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class SearchKeywordByExhibitorRequest extends ExhIdRequest {

    @Expose
    private int page;

    public SearchKeywordByExhibitorRequest(int page){
        this.page = page;
    }

    @Override
    public String getCmd() {
        return API.SEARCH_KEYWORD;
    }
}
