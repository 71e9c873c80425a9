/*
 * A page list of recommended exhibits with a total count.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import java.util.List;

public class ExhibitListResponse {

    private int totalCount;
    private List<HomeRecommendExhibit> pageList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<HomeRecommendExhibit> getPageList() {
        return pageList;
    }
}
