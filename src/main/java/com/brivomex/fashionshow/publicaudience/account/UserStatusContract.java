/*
 * Contract for loading the current user's review status: the view receives the status string, and
 * unSubscribe stops a pending load.
 */
package com.brivomex.fashionshow.publicaudience.account;

import com.brivomex.fashionshow.baselib.base.BasePresenter;

public class UserStatusContract {

    public interface IUserStatusView {
        /**
         * 当前用户的审核状态
         */
        void onCurrentUserStatus(String userStatus);
    }

    public interface Presenter extends BasePresenter {
        void onLoadUserStatus();

        void unSubscribe();
    }
}
