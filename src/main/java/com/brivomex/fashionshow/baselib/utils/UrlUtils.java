/*
 * Builds URLs with encoded query parameters and reads single query values.
 */
package com.brivomex.fashionshow.baselib.utils;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class UrlUtils {

    public static String createUrl(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        // Starts with & when the URL already has a query, so a?x=1 with y set to "b c" becomes
        // a?x=1&y=b+c.
        char separator = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null values are skipped. Keys are appended without encoding, in the map's iteration
            // order.
            if (entry.getValue() == null) {
                continue;
            }
            builder.append(separator).append(entry.getKey()).append('=').append(encode(entry.getValue()));
            separator = '&';
        }
        return builder.toString();
    }

    /**
     * Returns the decoded value of the first matching query parameter, or null when it is absent
     * or parsing fails.
     */
    public static String parseUrlParam(String url, String key) {
        try {
            return Uri.parse(url).getQueryParameter(key);
        } catch (Exception e) {
            return null;
        }
    }

    private static String encode(String value) {
        try {
            // Java always supports UTF-8, so the fallback to the raw value is not expected to run.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
