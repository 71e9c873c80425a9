/*
 * Contract for phone login in three steps: fetch a graphic code, request an SMS code with the
 * phone number and graphic code, then log in with the phone number and SMS code. Each step reports
 * success or failure to the view. The presenter also saves and reads back the last phone number.
 */
package com.brivomex.fashionshow.publicaudience.account;

import android.content.Context;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.model.response.BaseResponse;

public class LoginContract {

    public interface LoginView extends BaseView<Present> {
        void netError(String msg);

        void getGraphicCodeSuccess(BaseResponse<String> response);

        void getGraphicCodeFailed();

        /**
         * LoginPresenter passes the parsed server response on a server-side failure and null on a
         * network failure.
         */
        void getSmsCodeFailed(BaseResponse response);

        void getSmsCodeSuccess();

        void loginSuccess(BaseResponse<UserInfo> response);

        void loginFailed(String msg);

        void loginTimeOut();
    }

    public interface Present extends BasePresenter {
        void getGraphicCode();

        void getSmsCode(String phoneNumber, String graphicCode);

        void login(String phoneNumber, String smsCode);

        String getPsnMobile(Context context);

        void savePsnMobile(Context context, String mobile);

        void netError();
    }
}
