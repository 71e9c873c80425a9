/*
 * A page list of notices with a total count.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import java.util.List;

public class NoticeListResponse {

    private int totalCount;
    private List<NoticeListData> pageList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<NoticeListData> getPageList() {
        return pageList;
    }
}
