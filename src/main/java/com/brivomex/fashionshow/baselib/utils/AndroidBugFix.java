/*
 * Uses reflection to stop the runtime's FinalizerWatchdogDaemon thread. It reads the INSTANCE
 * singleton from that class and invokes the stop method declared on its superclass.
 */
package com.brivomex.fashionshow.baselib.utils;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** 修复 FinalizerWatchdogDaemon 引起的 TimeoutException */
public class AndroidBugFix {

    public static void fix(Context context) {
        try {
            Class<?> clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Field instance = clazz.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            Object daemon = instance.get(null);
            Method stop = clazz.getSuperclass().getDeclaredMethod("stop");
            stop.setAccessible(true);
            stop.invoke(daemon);
        } catch (Throwable e) {
            LogUtils.d("AndroidBugFix", "FinalizerWatchdogDaemon not stopped: " + e);
        }
    }
}
