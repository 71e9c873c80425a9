/*
 * Checks connectivity through NetUtil and, when offline, shows a toast asking the user to check
 * network settings before returning false.
 */
package com.brivomex.fashionshow.baselib.utils;

import android.content.Context;

public class TCommonUtils {

    public static boolean checkNetWork(Context context) {
        if (NetUtil.isNetworkConnected(context)) {
            return true;
        }
        TUtils.showToast(context, "网络不可用，请检查网络设置");
        return false;
    }
}
