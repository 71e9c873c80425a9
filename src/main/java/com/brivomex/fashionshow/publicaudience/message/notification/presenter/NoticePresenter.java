/*
 * Presenter for a notification list of one type. getNoticeList posts a list request for that type
 * and reports the response or the error text to the view, with false as the first argument in
 * every case. The call handle is kept so that unSubscriber can cancel the latest request.
 */
package com.brivomex.fashionshow.publicaudience.message.notification.presenter;

import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.message.notification.NotifyTypeDetailContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.NotifyListRequest;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeListResponse;

import retrofit2.Call;

public class NoticePresenter implements NotifyTypeDetailContract.Presenter {
    private NotifyTypeDetailContract.INotifyListView mView;
    /**
     * Holds only the most recent list call; calling getNoticeList again replaces it, so
     * unSubscriber cancels just the newest one.
     */
    private Call mNoticeListCall;

    public NoticePresenter(NotifyTypeDetailContract.INotifyListView view) {
        mView = view;
    }


    @Override
    public void start() {
        //do nothing
    }

    @Override
    public void getNoticeList(String type) {
        NotifyListRequest notifyListRequest = NotifyListRequest
                .create
                        (type);
        mNoticeListCall = new BaseNewRequest<>(notifyListRequest).post(new EFDataCallback<NoticeListResponse>(NoticeListResponse.class) {
            @Override
            public void onDataSuccess(NoticeListResponse response) {
                if (mView != null) {
                    mView.onLoadListDataSuccess(false, response);
                }
            }

            @Override
            public void onFailed(String value) {
                if (mView != null) {
                    mView.onLoadListDataFailed(false, value);
                }
            }

            @Override
            public void onDevFailed(String value) {
                // Runs the base callback's own handling before notifying the view, which onFailed
                // does not do.
                super.onDevFailed(value);
                if (mView != null) {
                    mView.onLoadListDataFailed(false, value);
                }
            }
        });
    }

    @Override
    public void unSubscriber() {
        // Null until the first getNoticeList call, so cancelling before any load does nothing.
        if (mNoticeListCall != null) {
            mNoticeListCall.cancel();
        }
    }
}
