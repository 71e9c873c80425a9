/*
 * A page list of invite entries with a total count.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import java.util.List;

public class InviteListResponse {

    private int totalCount;
    private List<InviteListData> pageList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<InviteListData> getPageList() {
        return pageList;
    }
}
