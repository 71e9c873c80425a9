/*
 * A page of feedback items; hasNextPage is a boxed Boolean, so it can be null when the reply omits
 * it.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import java.util.List;

public class FeedbackDataResponse {

    private Boolean hasNextPage;
    private List<FeedbackResponse> pageList;

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public List<FeedbackResponse> getPageList() {
        return pageList;
    }
}
