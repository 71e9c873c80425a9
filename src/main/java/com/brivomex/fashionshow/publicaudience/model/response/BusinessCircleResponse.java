/*
 * A page list of business circle posts with a total count.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import java.util.List;

public class BusinessCircleResponse {

    private int totalCount;
    private List<BusinessCircleData> pageList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<BusinessCircleData> getPageList() {
        return pageList;
    }
}
