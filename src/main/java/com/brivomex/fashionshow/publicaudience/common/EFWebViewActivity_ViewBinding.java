/*
 * Connects the mWebView field of EFWebViewActivity to the view with id wv_common_content, found
 * under the given root or, by default, under the window's decor view. unbind clears that field and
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

public class EFWebViewActivity_ViewBinding implements Unbinder {
    private EFWebViewActivity target;

    @UiThread
    public EFWebViewActivity_ViewBinding(EFWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EFWebViewActivity_ViewBinding(EFWebViewActivity target, View source) {
        this.target = target;

        // A missing view or one of the wrong type makes the lookup fail here, with the quoted
        // field name in its message.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_common_content, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EFWebViewActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
