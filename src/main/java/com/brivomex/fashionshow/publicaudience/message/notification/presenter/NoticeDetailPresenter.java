/*
 * Presenter for the invitation detail screen. loadNoticeDetail posts a detail request for one
 * notice id, and handleInviteStatus posts an accept or refuse request built by
 * NoticeInviteHandleRequest. Each outcome goes to the view given at construction, and onFailed and
 * onDevFailed both map to the same failure callback. Neither request's handle is kept, so these
 * calls cannot be cancelled here, and their results arrive whenever the network finishes.
 */
package com.brivomex.fashionshow.publicaudience.message.notification.presenter;

import android.support.annotation.NonNull;

import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.message.notification.NoticeDetailContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.NoticeInviteHandleRequest;
import com.brivomex.fashionshow.publicaudience.model.request.NotifyDetailRequest;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeDetailResponse;

/**
 * 邀约详情presenter
 */

public class NoticeDetailPresenter implements NoticeDetailContract.Presenter {


    /**
     * Set only in the constructor; every callback checks it for null before use.
     */
    private NoticeDetailContract.INoticeDetailView mView;

    public NoticeDetailPresenter(NoticeDetailContract.INoticeDetailView INoticeDetailView) {
        mView = INoticeDetailView;
    }


    @Override
    public void start() {
        //do nothing
    }

    @Override
    public void loadNoticeDetail(@NonNull String noticeId) {
        NotifyDetailRequest request = new NotifyDetailRequest(noticeId);
        // The callback is given NoticeDetailResponse.class, matching the type that onDataSuccess
        // receives.
        new BaseNewRequest<>(request).post(new EFDataCallback<NoticeDetailResponse>(NoticeDetailResponse.class) {
            @Override
            public void onDataSuccess(NoticeDetailResponse noticeDetailResponse) {
                if (mView != null) {
                    mView.onLoadNoticeSuccess(noticeDetailResponse);
                }
            }

            @Override
            public void onFailed(String value) {
                if (mView != null) {
                    mView.onLoadNoticeFailed(value);
                }
            }

            @Override
            public void onDevFailed(String value) {
                if (mView != null) {
                    mView.onLoadNoticeFailed(value);
                }
            }

        });
    }

    @Override
    public void handleInviteStatus(String noticeId, boolean isAgree) {
        // isAgree true builds the agree request and false the refuse request, both for the same
        // notice id.
        NoticeInviteHandleRequest statusRequest = isAgree ? NoticeInviteHandleRequest.createAgreeInvite(noticeId) : NoticeInviteHandleRequest.createRefuseInvite
                (noticeId);
        // The body is typed as Object and never read; only success or failure reaches the view.
        new BaseNewRequest<>(statusRequest).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object o) {
                if (mView != null) {
                    mView.onNoticeInviteHandleSuccess();
                }
            }

            @Override
            public void onFailed(String value) {
                if (mView != null) {
                    mView.onNoticeInviteHandleFailed(value);
                }
            }

            @Override
            public void onDevFailed(String value) {
                if (mView != null) {
                    mView.onNoticeInviteHandleFailed(value);
                }
            }

        });
    }
}
