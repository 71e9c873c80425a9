/*
 * A page list of exhibitor entries with a total count.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import java.util.List;

public class ExhibitorListResponse {

    private int totalCount;
    private List<ExhibitorListData> pageList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ExhibitorListData> getPageList() {
        return pageList;
    }
}
