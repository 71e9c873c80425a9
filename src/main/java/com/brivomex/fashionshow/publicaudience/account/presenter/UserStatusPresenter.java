/*
 * Loads the current user's review status from the server and stores it through UserHelper. When
 * the status is not approved, App shows it. The view is then told the status. The request's Call
 * is kept so that unSubscribe can cancel it, and failures are ignored.
 */
package com.brivomex.fashionshow.publicaudience.account.presenter;

import com.brivomex.fashionshow.publicaudience.account.UserStatusContract;
import com.brivomex.fashionshow.publicaudience.base.App;
import com.brivomex.fashionshow.publicaudience.data.UserHelper;
import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.UserStatusRequest;

import retrofit2.Call;

/**
 * 查询用户审核状态, 未通过审核时弹出审核状态框
 */
public class UserStatusPresenter implements UserStatusContract.Presenter {

    private UserStatusContract.IUserStatusView mView;
    /**
     * Only the latest request is held, so after two calls to onLoadUserStatus, unSubscribe cancels
     * only the second.
     */
    private Call mCall;

    public UserStatusPresenter(UserStatusContract.IUserStatusView view) {
        mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void onLoadUserStatus() {
        mCall = new BaseNewRequest<>(new UserStatusRequest()).post(new EFDataCallback<String>(String.class) {
            @Override
            public void onDataSuccess(String status) {
                // The status is stored before anything else, so the saved value is current even
                // when the view is null.
                UserHelper.getInstance().updateUserAuditingStatus(status);
                if (!UserHelper.isUserStatusApprove(status)) {
                    App.getApp().showUserStatus(status);
                }
                // The view hears the status on every success, approved or not.
                if (mView != null) {
                    mView.onCurrentUserStatus(status);
                }
            }

            // Both failure callbacks are empty, so a failed load reaches neither the view nor App.
            @Override
            public void onFailed(String errMsg) {
            }

            @Override
            public void onDevFailed(String errMsg) {
            }
        });
    }

    @Override
    public void unSubscribe() {
        if (mCall != null) {
            mCall.cancel();
        }
    }
}
