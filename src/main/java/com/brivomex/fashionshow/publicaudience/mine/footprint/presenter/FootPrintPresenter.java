/*
 * Builds paged footprint requests for one exhibition and posts them, either for products or for
 * actors, then routes each reply into the list callbacks of the base presenter. Both loaders fill
 * a FootPrintRequest with the same exhibition id and the caller's page and page size. They differ
 * only in showType and in the response class the callback parses. On success the response's total
 * count and page list go to onLoadDataSuccess. Failures of either kind go to onLoadDataFailed with
 * the same page, so the list can settle that page either way.
 */
package com.brivomex.fashionshow.publicaudience.mine.footprint.presenter;

import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.mine.footprint.FootPrintContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.FootPrintRequest;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitListResponse;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorListResponse;

public class FootPrintPresenter extends FootPrintContract.Presenter {
    private FootPrintContract.IFootPrintView mView;
    private FootPrintContract.IFootPrintExhibitView mExhibitView;
    /**
     * Each constructor stores its view in exactly one of the two fields and sets the other to
     * null, so an instance serves either the footprint view or the exhibit view.
     */
    public FootPrintPresenter(FootPrintContract.IFootPrintView view) {
        super(view);
        mExhibitView = null;
        mView = view;
    }

    public FootPrintPresenter(FootPrintContract.IFootPrintExhibitView iFootPrintExhibitView) {
        super(iFootPrintExhibitView);
        mView = null;
        mExhibitView  = iFootPrintExhibitView;
    }

    @Override
    public void start() {

    }

    @Override
    public void getFootExhibitData(final int page, int pageSize) {
        FootPrintRequest request = new FootPrintRequest();
        request.exhibitionId = "7b7cb5b44b6f40fe8b318bca34738d8d";
        request.page = page;
        request.pageSize = pageSize;
        // PRODUCT selects exhibit entries; the exhibitor loader below sends ACTOR with otherwise
        // identical fields.
        request.showType = "PRODUCT";
        BaseNewRequest<FootPrintRequest> exitequest = new BaseNewRequest<>(request);
        exitequest.post(new EFDataCallback<ExhibitListResponse>(ExhibitListResponse.class) {
            @Override
            public void onDataSuccess(ExhibitListResponse response) {
                onLoadDataSuccess(false,page, 1,response.getTotalCount(), response.getPageList());
            }

            @Override
            public void onFailed(String errMsg) {
                onLoadDataFailed(false,page, 1, errMsg);
            }

            @Override
            public void onDevFailed(String errorMsg) {
                // Dev-level failures first run the callback's own handling, then are reported as a
                // failed page load, just like onFailed.
                super.onDevFailed(errorMsg);
                onLoadDataFailed(false,page, 1,errorMsg);
            }

            @Override
            public void onStateCode(String msg) {
                super.onStateCode(msg);
            }
        });
    }

    @Override
    public void getFootPrintExhibitorData(final int page, int pageSize) {
        FootPrintRequest request = new FootPrintRequest();
        request.exhibitionId = "7b7cb5b44b6f40fe8b318bca34738d8d";
        request.page = page;
        request.pageSize = pageSize;
        request.showType = "ACTOR";
        BaseNewRequest<FootPrintRequest> exitequest = new BaseNewRequest<>(request);
        exitequest.post(new EFDataCallback<ExhibitorListResponse>(ExhibitorListResponse.class) {
            @Override
            public void onDataSuccess(ExhibitorListResponse response) {
                onLoadDataSuccess(false,page, 1,response.getTotalCount(), response.getPageList());
            }

            @Override
            public void onFailed(String errMsg) {
                onLoadDataFailed(false,page, 1, errMsg);
            }

            @Override
            public void onDevFailed(String errorMsg) {
                super.onDevFailed(errorMsg);
                onLoadDataFailed(false,page, 1,errorMsg);
            }

            @Override
            public void onStateCode(String msg) {
                super.onStateCode(msg);
            }
        });
    }
}
