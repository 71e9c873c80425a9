/*
 * Runs the phone login flow. The graphic code, SMS code and login requests each go through
 * BaseNewRequest with a false second argument. Each comes back through Answer, which parses the
 * raw body into a BaseResponse of the wanted type. The graphic and SMS steps check the response's
 * success flag, while login passes on any parsed response. The last used phone number is kept in
 * shared preferences under psnMobile.
 */
package com.brivomex.fashionshow.publicaudience.account.presenter;

import android.content.Context;

import com.brivomex.fashionshow.baselib.data.local.shareprefer.SharePreferenceUtil;
import com.brivomex.fashionshow.publicaudience.account.LoginContract;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.GraphicCodeRequest;
import com.brivomex.fashionshow.publicaudience.model.request.LoginRequest;
import com.brivomex.fashionshow.publicaudience.model.request.SmsCodeRequest;
import com.brivomex.fashionshow.publicaudience.model.response.BaseResponse;
import com.brivomex.fashionshow.publicaudience.utils.ModelTool;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 手机号登录: 图形验证码, 短信验证码, 登录
 */
public class LoginPresenter implements LoginContract.Present {

    /**
     * The exhibition id sent with the SMS code and login requests; CarLoginPresenter sends the
     * same value.
     */
    private static final String EXH_ID = "7b7cb5b44b6f40fe8b318bca34738d8d";
    private final LoginContract.LoginView mView;

    public LoginPresenter(LoginContract.LoginView view) {
        mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void getGraphicCode() {
        new BaseNewRequest<>(new GraphicCodeRequest(), false).post(new Answer<String>(String.class) {
            @Override
            void onSuccess(BaseResponse<String> response) {
                // A parsed response with a failure flag still arrives in onSuccess, so the flag is
                // checked here.
                if (response.isSuccess()) {
                    mView.getGraphicCodeSuccess(response);
                } else {
                    mView.getGraphicCodeFailed();
                }
            }

            @Override
            void onFailed(String message) {
                mView.getGraphicCodeFailed();
            }
        });
    }

    @Override
    public void getSmsCode(String phoneNumber, String graphicCode) {
        SmsCodeRequest request = new SmsCodeRequest();
        request.exhibitionId = EXH_ID;
        request.phoneNumber = phoneNumber;
        request.graphicCode = graphicCode;
        new BaseNewRequest<>(request, false).post(new Answer<Object>(Object.class) {
            @Override
            void onSuccess(BaseResponse<Object> response) {
                if (response.isSuccess()) {
                    mView.getSmsCodeSuccess();
                } else {
                    // On a server-side failure the response is passed so the view can read its
                    // code; on a network failure null is passed.
                    mView.getSmsCodeFailed(response);
                }
            }

            @Override
            void onFailed(String message) {
                mView.getSmsCodeFailed(null);
            }
        });
    }

    @Override
    public void login(String phoneNumber, String smsCode) {
        LoginRequest request = new LoginRequest();
        request.exhibitionId = EXH_ID;
        request.phoneNumber = phoneNumber;
        request.smsCode = smsCode;
        new BaseNewRequest<>(request, false).post(new Answer<UserInfo>(UserInfo.class) {
            @Override
            void onSuccess(BaseResponse<UserInfo> response) {
                // There is no success check here: every parsed response, including server error
                // codes, goes to loginSuccess.
                mView.loginSuccess(response);
            }

            @Override
            void onFailed(String message) {
                mView.loginFailed(message);
            }
        });
    }

    @Override
    public String getPsnMobile(Context context) {
        // Returns an empty string when no number has been saved.
        return (String) SharePreferenceUtil.getParam(context, "psnMobile", "");
    }

    @Override
    public void savePsnMobile(Context context, String mobile) {
        SharePreferenceUtil.setParam(context, "psnMobile", mobile);
    }

    @Override
    public void netError() {
        mView.netError("");
    }

    /**
     * 登录接口的错误码 (如 1003 验证码过期) 由页面自己处理, 不走登录超时
     */
    private abstract static class Answer<T> implements Callback<ResponseBody> {
        /**
         * The target type for the response's data field when parsing.
         */
        private final Class<T> mClass;

        Answer(Class<T> clazz) {
            mClass = clazz;
        }

        abstract void onSuccess(BaseResponse<T> response);

        abstract void onFailed(String message);

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                // A null body throws here, and so does an unreadable stream or a parse error; all
                // of them land in the catch.
                BaseResponse<T> result = ModelTool.fromJsonObject(response.body().string(), mClass);
                if (result == null) {
                    // A null parse result and an exception both report the HTTP status message,
                    // not the server's own error text.
                    onFailed(response.message());
                } else {
                    onSuccess(result);
                }
            } catch (Exception e) {
                onFailed(response.message());
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Network or conversion failures report the throwable's message, which may be null.
            onFailed(t.getMessage());
        }
    }
}
