/*
 * Builds Retrofit service proxies for the API from two lazily created Retrofit instances: one
 * leaves requests as they are and one adds the stored token. Both use a client derived from
 * BaseApp's OkHttp client, parse bodies with Gson and run callbacks on the main thread. Each
 * instance's TokenInterceptor also saves any token header the server returns. A refreshed token
 * therefore reaches later calls made through either instance.
 */
package com.brivomex.fashionshow.publicaudience.data;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brivomex.fashionshow.baselib.BaseApp;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {

    /**
     * Used as the header name both for sending the token and for reading a replacement token from
     * responses.
     */
    public static final String HEADER_TOKEN = "token";

    private static HttpManager sInstance;
    private static Retrofit sRetrofit;
    private static Retrofit sTokenRetrofit;

    private HttpManager() {
    }

    public static synchronized HttpManager getInstance() {
        if (sInstance == null) {
            sInstance = new HttpManager();
        }
        return sInstance;
    }

    /**
     * Creates the plain instance on first use and reuses it afterwards. Its interceptor still
     * saves tokens from responses but adds none to requests.
     */
    public static <T> T createService(Class<T> service) {
        if (sRetrofit == null) {
            sRetrofit = build(false);
        }
        return sRetrofit.create(service);
    }

    /**
     * Same as createService, but uses the instance whose interceptor adds the stored token header
     * whenever one is saved.
     */
    public static <T> T createServiceWithToken(Class<T> service) {
        if (sTokenRetrofit == null) {
            sTokenRetrofit = build(true);
        }
        return sTokenRetrofit.create(service);
    }

    /**
     * newBuilder derives a client that keeps the base client's settings and shares its connection
     * pool, then adds one interceptor. MainThreadExecutor makes Retrofit callbacks run on the UI
     * thread.
     */
    private static Retrofit build(boolean withToken) {
        return new Retrofit.Builder()
                .baseUrl(API.BASE_API)
                .client(BaseApp.getHttpClient().newBuilder().addInterceptor(new TokenInterceptor(withToken)).build())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new MainThreadExecutor())
                .build();
    }

    /**
     * Posts each callback to the main looper, so callback code may touch views directly.
     */
    private static class MainThreadExecutor implements Executor {
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mHandler.post(command);
        }
    }

    private static class TokenInterceptor implements Interceptor {
        private final boolean mWithToken;

        TokenInterceptor(boolean withToken) {
            mWithToken = withToken;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = SharePreferHelper.getToken();
            // The header is added only for the token instance and only when a token is saved.
            // Otherwise the request goes out unchanged.
            if (mWithToken && !TextUtils.isEmpty(token)) {
                request = request.newBuilder().header(HEADER_TOKEN, token).build();
            }
            Response response = chain.proceed(request);
            // Runs for both instances. A non-empty token header overwrites the saved token.
            String newToken = response.header(HEADER_TOKEN);
            if (!TextUtils.isEmpty(newToken)) {
                SharePreferHelper.putToken(newToken);
            }
            return response;
        }
    }
}
