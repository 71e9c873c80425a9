/*
 * Connects the mWebView field of APIWebDetailActivity to the view with id web_view, found under
 * the given root view or, by default, under the window's decor view. unbind clears that field and
 * drops the activity reference.
 */
package com.brivomex.fashionshow.publicaudience.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

public class APIWebDetailActivity_ViewBinding implements Unbinder {
    private APIWebDetailActivity target;

    @UiThread
    public APIWebDetailActivity_ViewBinding(APIWebDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public APIWebDetailActivity_ViewBinding(APIWebDetailActivity target, View source) {
        this.target = target;

        // A missing view or one of the wrong type makes findRequiredViewAsType fail here, using
        // the quoted field name in its message.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        APIWebDetailActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
