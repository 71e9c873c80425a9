/*
 * Treats null, empty and whitespace-only text as empty, unlike TextUtils.isEmpty.
 */
package com.brivomex.fashionshow.baselib.utils;

public class EFTextUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }
}
