/*
 * Routes each Retrofit result to onSuccess or onFailed. Both calls in this class pass isCache as
 * false, and getCache is left for subclasses to supply stored data.
 */
package com.brivomex.fashionshow.baselib.data.http.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CacheCallback<T> implements Callback<T> {

    public abstract Object getCache(Class clazz);

    public abstract void onSuccess(Object data, boolean isCache);

    public abstract void onFailed(String msg, boolean isCache);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A successful status with a null body counts as a failure and reports the HTTP status
        // message.
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response.body(), false);
        } else {
            onFailed(response.message(), false);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Transport errors report the throwable's message, which may be null.
        onFailed(t.getMessage(), false);
    }
}
