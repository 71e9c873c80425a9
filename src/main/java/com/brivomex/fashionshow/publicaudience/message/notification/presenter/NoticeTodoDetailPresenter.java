package com.brivomex.fashionshow.publicaudience.message.notification.presenter;

import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.message.notification.NoticeTodoDetailContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.NotifyTodoDetailRequest;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeTodoDetailResponse;

import retrofit2.Call;

public class NoticeTodoDetailPresenter implements NoticeTodoDetailContract.Presenter{

    private NoticeTodoDetailContract.INoticeDetailView mView;
    /**
     * Replaced on each loadNoticeDetail call, so only the latest request can be cancelled.
     */
    private Call mTodoDetailCall;

    public NoticeTodoDetailPresenter(NoticeTodoDetailContract.INoticeDetailView detailView) {
        mView = detailView;
    }

    @Override
    public void start() {
        //do nothing
    }


    @Override
    public void loadNoticeDetail(String noticeId, String todoId) {
        NotifyTodoDetailRequest request = NotifyTodoDetailRequest.create(noticeId, todoId);
        mTodoDetailCall = new BaseNewRequest<>(request).post(new EFDataCallback<NoticeTodoDetailResponse>(NoticeTodoDetailResponse.class) {
            @Override
            public void onDataSuccess(NoticeTodoDetailResponse data) {
                if (mView != null) {
                    mView.onLoadNoticeSuccess(data);
                }
            }

            @Override
            public void onFailed(String value) {
                if (mView != null) {
                    mView.onLoadNoticeFailed(value);
                }
            }

            // Handled the same way as onFailed, without calling the base handler.
            @Override
            public void onDevFailed(String value) {
                if (mView != null) {
                    mView.onLoadNoticeFailed(value);
                }
            }
        });
    }

    @Override
    public void unSubscribe() {
        // Stays null until a load has started, so an early unSubscribe does nothing.
        if (mTodoDetailCall != null) {
            mTodoDetailCall.cancel();
        }
    }

}
