/*
 * Logs under a fixed tag. Debug messages appear only while AppUtil.isDebug is true, while errors
 * are always logged with their stack trace.
 */
package com.brivomex.fashionshow.baselib.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "fashionshow";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (AppUtil.isDebug()) {
            // String.valueOf lets a null message print as the text null.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
