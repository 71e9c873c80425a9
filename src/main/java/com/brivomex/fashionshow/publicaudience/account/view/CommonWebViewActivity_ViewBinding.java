/*
 * Finds the WebView with id wv_common_content in the given root view and assigns it to
 * CommonWebViewActivity.mWebView. unbind() clears that field and throws if it is called a second
 * time.
 */
package com.brivomex.fashionshow.publicaudience.account.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

public class CommonWebViewActivity_ViewBinding implements Unbinder {

    private CommonWebViewActivity target;

    @UiThread
    public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target) {
        // The decor view root works only once the activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target, View source) {
        this.target = target;
        // Throws with a message naming mWebView if the id is missing or the view is not a WebView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_common_content, "field 'mWebView'", WebView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        CommonWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mWebView = null;
    }
}
