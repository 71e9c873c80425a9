/*
 * Holds one search keyword string.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

public class SearchKeywordData {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
