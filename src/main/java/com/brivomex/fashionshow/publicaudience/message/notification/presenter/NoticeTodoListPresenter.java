package com.brivomex.fashionshow.publicaudience.message.notification.presenter;

import android.support.annotation.NonNull;

import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.message.notification.NotifyTodoListContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.NotifyTodoListRequest;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeTodoDetailResponse;

import java.util.List;

import retrofit2.Call;

public class NoticeTodoListPresenter implements NotifyTodoListContract.Presenter {
    private NotifyTodoListContract.INoticeTodoListView mTodoListView;
    /**
     * Only the newest request is held; a second load overwrites it, leaving the earlier call
     * beyond unSubscribe's reach.
     */
    private Call mTODOListCall;

    public NoticeTodoListPresenter(NotifyTodoListContract.INoticeTodoListView todoListView) {
        mTodoListView = todoListView;
    }

    @Override
    public void start() {
        //do nothing
    }
    
    @Override
    public void loadNoticeTodoList(@NonNull String todoId) {
        NotifyTodoListRequest request = NotifyTodoListRequest.createTodoListRequest(todoId);
        // The element class is passed with the true flag, the same form NoticeV2Presenter uses
        // when its callback type is a List, so onDataSuccess receives a list rather than a single
        // object.
        mTODOListCall = new BaseNewRequest<>(request).post(new EFDataCallback<List<NoticeTodoDetailResponse>>(NoticeTodoDetailResponse
                .class, true) {
            @Override
            public void onDataSuccess(List<NoticeTodoDetailResponse> noticeDetailResponse) {
                if (mTodoListView != null) {
                    mTodoListView.onLoadNoticeSuccess(noticeDetailResponse);
                }
            }

            @Override
            public void onFailed(String value) {
                if (mTodoListView != null) {
                    mTodoListView.onLoadNoticeFailed(value);
                }
            }

            @Override
            public void onDevFailed(String value) {
                if (mTodoListView != null) {
                    mTodoListView.onLoadNoticeFailed(value);
                }
            }

        });
    }


    @Override
    public void unSubscribe() {
        if (mTODOListCall != null) {
            mTODOListCall.cancel();
        }
    }
}
