/*
 * Requests one page of business circles for a fixed exhibition and sends the outcome to the list
 * handling inherited from BusinessCircleContract.Presenter. The page number is captured, so every
 * callback reports which page succeeded or failed, and the other two handler arguments are always
 * false and 1. The page size is passed through as given. The userId parameter is not placed in the
 * request.
 */
package com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.presenter;

import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.BusinessCircleContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.BusinessCircleRequest;
import com.brivomex.fashionshow.publicaudience.model.response.BusinessCircleResponse;

public class BusinessCirclePresenter extends BusinessCircleContract.Presenter {
    public BusinessCirclePresenter(BusinessCircleContract.BusinessCircleView iBaseListView) {
        super(iBaseListView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getBusinessCircleList(final int page, int pageSize, String userId) {
        BusinessCircleRequest businessCircleRequest = new BusinessCircleRequest();
        // The same fixed literal is used by the detail presenter's praise request.
        businessCircleRequest.exhibitionId = "7b7cb5b44b6f40fe8b318bca34738d8d";
        businessCircleRequest.page = page;
        businessCircleRequest.pageSize = pageSize;
        new BaseNewRequest(businessCircleRequest).post(new EFDataCallback<BusinessCircleResponse>(BusinessCircleResponse.class) {
            @Override
            public void onFailed(String errorInfo) {
                // page is final so the callback can report it; the false and 1 arguments are the
                // same in every outcome.
                onLoadDataFailed(false, page, 1, errorInfo);
            }

            @Override
            public void onDataSuccess(BusinessCircleResponse response) {
                // Hands the server's total count and this page's list to the base handler.
                onLoadDataSuccess(false, page, 1, response.getTotalCount(), response.getPageList());
            }

            @Override
            public void onDevFailed(String errorInfo) {
                super.onDevFailed(errorInfo);
                // The base developer-failure handling runs first, then the page is reported as
                // failed, just as in onFailed.
                onLoadDataFailed(false, page, 1, errorInfo);
            }
        });
    }
}
