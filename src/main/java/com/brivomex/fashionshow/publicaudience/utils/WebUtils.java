/*
 * Helpers for WebView URLs: one spots the timeout page by its file name, and one appends query
 * parameters to a base URL.
 */
package com.brivomex.fashionshow.publicaudience.utils;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class WebUtils {

    public static final String PAGE_TOKEN_OUT = "timeout.html";

    /**
     * 是否过期
     *
     * @param url 当前加载的网站
     */
    public static boolean isWebTokenOut(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // This is a plain substring test, so "a/timeout.html?x=1" also counts.
        return url.contains(PAGE_TOKEN_OUT);
    }

    /**
     * 生成带参数的URL
     *
     * @param baseUrl
     * @param params
     * @return
     */
    public static String createUrl(String baseUrl, Map<String, String> params) {
        if (params == null || TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        StringBuilder builder = new StringBuilder(baseUrl);
        builder.append("?");
        Set<Map.Entry<String, String>>  entries = params.entrySet();
        if (entries.size() <= 0) {
            return baseUrl;
        }

        for (Map.Entry<String, String> entry: entries){
            builder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }

        // Example: base "p" with {a=1, b=2} gives "p?a=1&b=2" once the trailing '&' is dropped.
        // Pair order follows the map's iteration, and keys and values go in unencoded. An empty
        // map returns baseUrl without the '?'.
        return builder.subSequence(0, builder.length() - 1).toString();
    }

}
