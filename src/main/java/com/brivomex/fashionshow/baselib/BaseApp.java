/*
 * Sets up the process-wide networking. initData syncs the debug flag, builds one shared
 * OkHttpClient with logging and timeouts, and passes it with the subclass's baseUrl to
 * NetWork.Builder. Only after that does it store the application. The static getters return null
 * until initData has finished.
 */
package com.brivomex.fashionshow.baselib;

import android.app.Application;
import android.text.TextUtils;

import com.brivomex.fashionshow.baselib.net.NetWork;
import com.brivomex.fashionshow.baselib.utils.AppUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseApp extends Application {

    private static OkHttpClient httpClient;

    private static Application sInstance;

    protected void initData(Application application) {
        // Synced first because onCreateNetWork reads AppUtil.isDebug to choose the logging level.
        AppUtil.syncIsDebug(application);
        onCreateNetWork(baseUrl());

        // Set only after the network setup, so an empty baseUrl that throws leaves sInstance null.
        sInstance = application;
    }

    private void onCreateNetWork(String baseurl) {
        // A null or empty base URL stops startup with a NullPointerException instead of building a
        // client.
        if (TextUtils.isEmpty(baseurl)) {
            throw new NullPointerException("baseUrl is null");


        }

        httpClient = new OkHttpClient();
        //log
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Debug builds log full request and response bodies, and other builds log nothing.
        if (AppUtil.isDebug()) {
            // development build
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            // production build
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        httpClient =
                new OkHttpClient.Builder()
                        .addInterceptor(httpLoggingInterceptor)
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(100, TimeUnit.SECONDS)
                        .build();

        // Hands the same client and interceptor to NetWork, with Gson converting bodies.
        new NetWork.Builder()
                .setOkhttpLogInterceptor(httpLoggingInterceptor)
                .setOkhttp(httpClient)
                .setBaseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();


    }


    public static Application getInstance() {
        return sInstance;
    }

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * Each subclass supplies this, and it must be non-empty or initData throws.
     */
    public abstract String baseUrl();
}
