/*
 * Holds one process-wide Retrofit instance, built by NetWork.Builder, and creates API service
 * proxies from it. build must run before any createService call, otherwise createService throws
 * IllegalStateException. Calling build again replaces the instance, which affects only services
 * created afterwards.
 */
package com.brivomex.fashionshow.baselib.net;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NetWork {

    private static Retrofit sRetrofit;

    public static <S> S createService(Class<S> serviceClass) {
        if (sRetrofit == null) {
            throw new IllegalStateException("NetWork is not built");
        }
        return sRetrofit.create(serviceClass);
    }

    public static class Builder {
        private OkHttpClient mOkHttpClient;
        private HttpLoggingInterceptor mLogInterceptor;
        private String mBaseUrl;
        private final List<Converter.Factory> mConverterFactories = new ArrayList<>();

        public Builder setOkhttpLogInterceptor(HttpLoggingInterceptor interceptor) {
            mLogInterceptor = interceptor;
            return this;
        }

        public Builder setOkhttp(OkHttpClient okHttpClient) {
            mOkHttpClient = okHttpClient;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            mBaseUrl = baseUrl;
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            mConverterFactories.add(factory);
            return this;
        }

        /**
         * Starts from a fresh client or from a builder derived from the given client. It adds the
         * log interceptor unless that interceptor is already present, then applies the base URL
         * and the converter factories in the order they were added.
         */
        public void build() {
            // newBuilder derives a new builder, so adding the interceptor here leaves the passed
            // client itself unchanged.
            OkHttpClient.Builder clientBuilder = mOkHttpClient == null ? new OkHttpClient.Builder() : mOkHttpClient.newBuilder();
            // The contains check avoids registering the same interceptor twice when the supplied
            // client already has it.
            if (mLogInterceptor != null && !clientBuilder.interceptors().contains(mLogInterceptor)) {
                clientBuilder.addInterceptor(mLogInterceptor);
            }
            // Retrofit's baseUrl rejects a null value, so setBaseUrl must be called before build.
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(mBaseUrl).client(clientBuilder.build());
            for (Converter.Factory factory : mConverterFactories) {
                builder.addConverterFactory(factory);
            }
            sRetrofit = builder.build();
        }
    }
}
