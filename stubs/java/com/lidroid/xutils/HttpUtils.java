// Replacement of xUtils 2 for this app: downloads a URL to a file with OkHttp, reporting progress and the outcome on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpUtils {
    private static final long PROGRESS_INTERVAL_MILLIS = 200;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Unlike xUtils, no handle is returned to cancel the download, and onStart is never called:
     * only onLoading, onSuccess or onFailure reach the callback, each posted to the main thread.
     */
    public void download(String url, final String target, final RequestCallBack<File> callBack) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(callBack, new HttpException(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                try {
                    if (!response.isSuccessful() || body == null) {
                        postFailure(callBack, new HttpException(response.code() + " " + response.message()));
                        return;
                    }
                    final File file = new File(target);
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    long total = body.contentLength();
                    long current = 0;
                    long lastReport = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            current += read;
                            if (SystemClock.uptimeMillis() - lastReport >= PROGRESS_INTERVAL_MILLIS || current == total) {
                                lastReport = SystemClock.uptimeMillis();
                                postLoading(callBack, total, current);
                            }
                        }
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<>(file));
                        }
                    });
                } catch (IOException e) {
                    postFailure(callBack, new HttpException(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void postLoading(final RequestCallBack<File> callBack, final long total, final long current) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(total, current, false);
            }
        });
    }

    private void postFailure(final RequestCallBack<File> callBack, final HttpException error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, error.getMessage());
            }
        });
    }
}
