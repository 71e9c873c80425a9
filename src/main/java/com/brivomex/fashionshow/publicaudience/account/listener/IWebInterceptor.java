/*
 * A hook that decides, for each URL, whether a WebView load is overridden.
 */
package com.brivomex.fashionshow.publicaudience.account.listener;

import android.webkit.WebView;

public interface IWebInterceptor {
    boolean shouldOverrideUrlLoading(WebView view, String url);
}
