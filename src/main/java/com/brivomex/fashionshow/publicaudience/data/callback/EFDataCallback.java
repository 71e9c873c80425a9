/*
 * Adapts a raw Retrofit ResponseBody callback like EFCallback, but passes only result.getData() to
 * onDataSuccess, and only when the BaseResponse reports success. Transport, HTTP, parse and
 * empty-result problems go to onDevFailed, which by default only logs. Server-side failures may
 * open the token-expiry or user-status dialog, then call onStateCode and onFailed with the
 * server's code and message.
 */
package com.brivomex.fashionshow.publicaudience.data.callback;

import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.publicaudience.base.App;
import com.brivomex.fashionshow.publicaudience.model.response.BaseResponse;
import com.brivomex.fashionshow.publicaudience.utils.ModelTool;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class EFDataCallback<T> implements Callback<ResponseBody> {

    private final Class<?> mClass;
    private final boolean mIsList;

    public EFDataCallback(Class<?> clazz) {
        this(clazz, false);
    }

    public EFDataCallback(Class<?> clazz, boolean isList) {
        mClass = clazz;
        mIsList = isList;
    }

    public abstract void onDataSuccess(T data);

    public abstract void onFailed(String message);

    /**
     * Default handler for failures that reach no server-level result. It only writes a debug log,
     * so the screen gets no onFailed call unless a subclass overrides this.
     */
    public void onDevFailed(String message) {
        LogUtils.d("request failed: " + message);
    }

    /**
     * Empty hook that receives the server's code on every non-success result, always before
     * onFailed.
     */
    public void onStateCode(String code) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Example: a 500 response with reason "Internal Server Error" logs "500 Internal Server
        // Error" through onDevFailed.
        if (!response.isSuccessful() || response.body() == null) {
            onDevFailed(response.code() + " " + response.message());
            return;
        }
        BaseResponse<?> result;
        try {
            String content = response.body().string();
            result = mIsList ? ModelTool.fromJsonArray(content, mClass) : ModelTool.fromJsonObject(content, mClass);
        } catch (Exception e) {
            onDevFailed(e.getMessage());
            return;
        }
        if (result == null) {
            onDevFailed("empty response");
            return;
        }
        // On success the data field alone is cast unchecked to T. For a list parse, T must match
        // the list type that ModelTool produced.
        if (result.isSuccess()) {
            onDataSuccess((T) result.getData());
            return;
        }
        // Token expiry is checked before user status, so at most one dialog opens. onStateCode and
        // onFailed then run in that order whichever dialog branch was taken.
        if (result.isTokenExpired()) {
            App.getApp().showExitDialog();
        } else if (result.isUserStatus()) {
            App.getApp().showUserStatus(result.getMessage());
        }
        onStateCode(result.getCode());
        onFailed(result.getMessage());
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        onDevFailed(t.getMessage());
    }
}
