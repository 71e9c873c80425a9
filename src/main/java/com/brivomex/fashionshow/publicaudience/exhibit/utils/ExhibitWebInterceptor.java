/*
 * Handles URL loads for a WebView: tel: links open through an ACTION_VIEW intent, and http and
 * https links load in the same view. Because true is always returned, every other scheme is
 * dropped.
 */
package com.brivomex.fashionshow.publicaudience.exhibit.utils;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.brivomex.fashionshow.publicaudience.account.listener.IWebInterceptor;

/**
 * 网页拦截
 */
public class ExhibitWebInterceptor implements IWebInterceptor {

    /**
     * 拦截相关操作
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 处理拨打电话
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(intent);
        } else if (url.startsWith("http:") || url.startsWith("https:") ) {
            view.loadUrl(url);
        }
        return true;
    }

}
