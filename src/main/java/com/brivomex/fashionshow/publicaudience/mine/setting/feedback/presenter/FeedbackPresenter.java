/*
 * Loads one page of feedback history over the network and passes the outcome to the base list
 * presenter's success or failure handling. Each loadFeedbackList call builds a request for the
 * page number, posts it, and keeps the returned Call so that cancelRequest can abort it. Because
 * start does nothing, loading begins only when a caller asks for a page.
 */
package com.brivomex.fashionshow.publicaudience.mine.setting.feedback.presenter;

import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.mine.setting.feedback.FeedbackContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.FeedbackListRequest;
import com.brivomex.fashionshow.publicaudience.model.response.FeedbackDataResponse;

import retrofit2.Call;

/**
 * 反馈列表
 */
public class FeedbackPresenter extends FeedbackContract.AbsFeedbackPresenter {

    /**
     * Holds only the most recently posted request; each new load replaces it.
     */
    private Call mFeedbackListCall;

    public FeedbackPresenter(FeedbackContract.IFeedbackView baseView, int pageStartNum) {
        super(baseView, pageStartNum);
    }

    @Override
    public void loadFeedbackList(final int pageNum) {
        FeedbackListRequest request = FeedbackListRequest.create(pageNum);
        mFeedbackListCall = new BaseNewRequest<>(request).post(new EFDataCallback<FeedbackDataResponse>(FeedbackDataResponse.class) {
            @Override
            public void onDataSuccess(FeedbackDataResponse data) {
                // A missing hasNextPage flag counts as true, so the list keeps offering further
                // pages until the server explicitly answers false.
                boolean hasNext = data.getHasNextPage() == null ? true : data.getHasNextPage();
                onLoadDataSuccess(false, pageNum, mPageStartNum, hasNext, data.getPageList());
            }

            @Override
            public void onFailed(String message) {
                onLoadDataFailed(false, pageNum, mPageStartNum, message);
            }

            @Override
            public void onDevFailed(String error) {
                // Developer-level errors reach the view through the same failure path as ordinary
                // failures.
                onLoadDataFailed(false, pageNum, mPageStartNum, error);
            }
        });
    }

    @Override
    public void cancelRequest() {
        if (null != mFeedbackListCall) {
            mFeedbackListCall.cancel();
        }
    }

    @Override
    public void start() {

    }
}
