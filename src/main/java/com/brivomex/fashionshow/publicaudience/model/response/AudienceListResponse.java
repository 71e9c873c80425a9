/*
 * A page list of audience entries with a total count, filled by deserialization.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import java.util.List;

public class AudienceListResponse {

    private int totalCount;
    private List<AudienceListData> pageList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<AudienceListData> getPageList() {
        return pageList;
    }
}
