/*
 * Sets or deletes the device's JPush alias, tagging each request with a new sequence number.
 */
package com.brivomex.fashionshow.publicaudience.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class PushUtils {

    /**
     * Pre-incremented before use, so the first request sends 2.
     */
    public static int sSequence = 1;

    public static void setAlias(Context context,String alias) {
        JPushInterface.setAlias(context, ++sSequence, alias);
    }


    public static void removeAlias(Context context) {
        JPushInterface.deleteAlias(context, ++sSequence);
    }

    public static void addAlias(Context context,int sequence,String alias) {
    }
}
