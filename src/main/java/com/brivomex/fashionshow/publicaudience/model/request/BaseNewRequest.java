/*
 * Wraps an IHttpApi payload and sends it through an AudienceEditionService, using the payload's
 * getCmd() as the endpoint. The public get, post and postForm methods build a Retrofit call, and
 * getRemoteData then hops to the main thread, feeds any CacheCallback its cached result, and
 * enqueues the call; the built call is returned to the caller. POST bodies are the payload's
 * @Expose fields as JSON, while GET uses query params only when the payload is an IGetHttpApi.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.brivomex.fashionshow.baselib.data.http.callback.CacheCallback;
import com.brivomex.fashionshow.publicaudience.data.HttpManager;
import com.brivomex.fashionshow.publicaudience.model.response.BaseResponse;
import com.brivomex.fashionshow.publicaudience.service.AudienceEditionService;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class BaseNewRequest<T extends IHttpApi> {
    /**
     * Method codes for fetchData; checkCall sends only METHOD_POST as a POST and routes every
     * other value, METHOD_POST_FORM included, to GET.
     */
    public static final int METHOD_GET = 1;
    public static final int METHOD_POST = 2;
    public static final int METHOD_POST_FORM = 4;

    @Expose
    private T data;

    private AudienceEditionService mService;
    /**
     * Static and bound to the main looper, so the cache delivery and enqueue in getRemoteData run
     * on the UI thread for every instance.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());


    public BaseNewRequest() {
        HttpManager.getInstance();
        mService = HttpManager.createService(AudienceEditionService.class);
    }
    public BaseNewRequest(@NonNull T data) {
        this.data = data;
        HttpManager.getInstance();
        mService = HttpManager.createServiceWithToken(AudienceEditionService.class);
    }
    public BaseNewRequest(@NonNull T data, boolean isTokenNeed) {
        this.data = data;
        if (isTokenNeed) {
            HttpManager.getInstance();
            mService = HttpManager.createServiceWithToken(AudienceEditionService.class);
        } else {
            HttpManager.getInstance();
            mService = HttpManager.createService(AudienceEditionService.class);
        }
    }

    public BaseNewRequest(@NonNull AudienceEditionService service) {
        mService = service;
    }

    public BaseNewRequest(@NonNull T data, @NonNull AudienceEditionService service) {
        this.data = data;
        mService = service;
    }

    /**
     * Every send path goes through here, so a request without a payload, or with a null command,
     * fails with NullPointerException before any call is built.
     */
    private String getCmd() {
        if (data == null || data.getCmd() == null) {
            throw new NullPointerException("请求API不能为空");
        }
        return data.getCmd();
    }

    /**
     * A null params map selects the service's get overload without a query map; it comes from a
     * payload that is not an IGetHttpApi, or from getParams returning null.
     */
    private Call<ResponseBody> get() {
        Map<String, String> params = getParam();
        if (params == null) {
            return mService.get(getCmd());
        } else {
            return mService.get(getCmd(), params);
        }
    }

    private Call<ResponseBody> post() {
        return post(getJson());
    }

    private Call<ResponseBody> post(String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return mService.post(getCmd(), body);
    }

    private Call<ResponseBody> postForm(Map<String, Object> map) {
        return mService.post(getCmd(), map);
    }

    public Call<ResponseBody> get(Callback callBack) {
        return fetchData(METHOD_GET, callBack);
    }

    public Call<ResponseBody> post(Callback callBack) {
        return fetchData(METHOD_POST, callBack);
    }

    public Call<ResponseBody> post(String json, Callback callBack) {
        Call<ResponseBody> call = post(json);
        getRemoteData(call, callBack);
        return call;
    }

    public Call<ResponseBody> postForm(Map<String, Object> map, Callback callBack) {
        Call<ResponseBody> call = postForm(map);
        getRemoteData(call, callBack);
        return call;
    }

    private Call<ResponseBody> fetchData(int method, Callback callBack) {
        Call<ResponseBody> call = checkCall(method);
        getRemoteData(call, callBack);
        return call;
    }

    private Call<ResponseBody> checkCall(int method) {
        if (method == METHOD_POST) {
            return post();
        } else {
            return get();
        }
    }

    private Map<String, String> getParam() {
        if (data instanceof IGetHttpApi) {
            return ((IGetHttpApi) data).getParams();
        }
        return null;
    }

    private String getJson() {
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
                .toJson(data);
    }

    private <K> void getRemoteData(final Call<K> call, final Callback<K> callBack) {
        if (call == null) {
            throw new IllegalArgumentException("call can't be null!");
        }
        // Posted rather than run inline, so even a call made on the UI thread returns the Call
        // before any callback fires.
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                // deliver cached data first, then fire the network request
                if (callBack != null && callBack instanceof CacheCallback) {
                    // The cache lookup always asks for BaseResponse, whatever K is; a missing
                    // cache is reported as a failure flagged true before the network result
                    // arrives.
                    Object object = ((CacheCallback) callBack).getCache(BaseResponse.class);
                    if (object == null) {
                        ((CacheCallback) callBack).onFailed("none cache data", true);
                    } else {
                        ((CacheCallback) callBack).onSuccess(object, true);
                    }
                }
                call.enqueue(callBack);
            }
        });
    }


    @Override
    public String toString() {
        return "BaseRequest{" +
                "data=" + data +
                '}';
    }
}
