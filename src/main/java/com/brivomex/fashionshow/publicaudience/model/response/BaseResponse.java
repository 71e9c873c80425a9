/*
 * Common reply envelope holding a code string, a message and typed data, with checks that classify
 * the code as success, expired login or user status.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import android.text.TextUtils;

import com.brivomex.fashionshow.publicaudience.data.ResponseParam;

public class BaseResponse<T> {

    public static final String CODE_SUCCESS = "1000";
    public static final String CODE_USER_STATUS = "1005";

    public String code;
    public String message;
    public T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * TextUtils.equals treats a null code as a mismatch, so a reply with no code does not count as
     * a success.
     */
    public boolean isSuccess() {
        return TextUtils.equals(CODE_SUCCESS, code);
    }

    public boolean isTokenExpired() {
        return TextUtils.equals(ResponseParam.LOGIN_TIME_OUT, code);
    }

    public boolean isUserStatus() {
        return TextUtils.equals(CODE_USER_STATUS, code);
    }
}
