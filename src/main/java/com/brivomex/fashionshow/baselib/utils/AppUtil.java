/*
 * Static helpers for debug detection, screen metrics, package version info and click throttling.
 * syncIsDebug must be called with the Application before isDebug means anything; until then
 * isDebug returns false.
 */
package com.brivomex.fashionshow.baselib.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtil {

    private static final long FAST_CLICK_INTERVAL = 500;
    private static long sLastClickTime;
    private static boolean sIsDebug;

    public static void syncIsDebug(Application application) {
        // Debug is decided at runtime from the debuggable flag on the installed app's
        // ApplicationInfo.
        sIsDebug = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return sIsDebug;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating, which rounds to the nearest pixel; for example, 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the system status_bar_height dimension and returns 0 when that resource is not
        // found.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Returns null when the package manager cannot find this package, which the version getters
     * turn into an empty name or a code of 0.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Synchronized on the class, so concurrent callers share sLastClickTime safely. A click is
     * fast if it comes less than 500 ms after the last accepted click, and fast clicks do not move
     * the timestamp; clicks at 0, 300 and 600 ms therefore give false, true, false.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    public static boolean handleClickAndNet(Context context) {
        // Rejects fast clicks first, and only an accepted click reaches the network check, which
        // shows a toast when offline. An accepted click updates the click timestamp even if the
        // network check then fails.
        return !isFastClick() && TCommonUtils.checkNetWork(context);
    }
}
