/*
 * Adapts a raw Retrofit ResponseBody callback to two outcomes. The body is parsed with ModelTool
 * into a BaseResponse, as an object or an array depending on the constructor flag, and the whole
 * BaseResponse is passed to onSuccess. Transport errors, HTTP errors, parse errors and expired
 * tokens all end in onFailed with a message.
 */
package com.brivomex.fashionshow.publicaudience.data.callback;

import com.brivomex.fashionshow.publicaudience.base.App;
import com.brivomex.fashionshow.publicaudience.model.response.BaseResponse;
import com.brivomex.fashionshow.publicaudience.utils.ModelTool;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class EFCallback<T> implements Callback<ResponseBody> {

    /**
     * Target model class and object-or-array flag passed to ModelTool. The one-argument
     * constructor sets the flag to false, which parses the body as a single object.
     */
    private final Class<?> mClass;
    private final boolean mIsList;

    public EFCallback(Class<?> clazz) {
        this(clazz, false);
    }

    public EFCallback(Class<?> clazz, boolean isList) {
        mClass = clazz;
        mIsList = isList;
    }

    public abstract void onSuccess(T response);

    public abstract void onFailed(String message);

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A non-2xx status or a missing body fails with the HTTP reason phrase, and parsing is
        // skipped.
        if (!response.isSuccessful() || response.body() == null) {
            onFailed(response.message());
            return;
        }
        BaseResponse<?> result;
        try {
            String content = response.body().string();
            // Reading the body or parsing it can throw. The exception message becomes the failure
            // text.
            result = mIsList ? ModelTool.fromJsonArray(content, mClass) : ModelTool.fromJsonObject(content, mClass);
        } catch (Exception e) {
            onFailed(e.getMessage());
            return;
        }
        if (result == null) {
            onFailed(response.message());
        } else if (result.isTokenExpired()) {
            App.getApp().showExitDialog();
            onFailed(result.getMessage());
        } else {
            // The whole BaseResponse is cast unchecked to T, so T must be a matching BaseResponse
            // type. Its success flag is not checked here.
            onSuccess((T) result);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        onFailed(t.getMessage());
    }
}
