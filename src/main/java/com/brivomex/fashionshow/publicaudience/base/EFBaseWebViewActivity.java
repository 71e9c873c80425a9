/*
 * Base activity for screens that host a WebView. initWebViewSetting takes a WebView and applies
 * settings, a JavaScript alert handler and URL routing to it. onDestroy later detaches and
 * destroys that view. Subclasses supply the activity used for alert dialogs and an interceptor
 * that is asked first about each navigation. Until initWebViewSetting runs with a non-null view,
 * mWebView stays null and recycleWebView has nothing to free.
 */
package com.brivomex.fashionshow.publicaudience.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivomex.fashionshow.publicaudience.account.listener.IWebInterceptor;

public abstract class EFBaseWebViewActivity extends EFBaseActivity {

    /**
     * Set only by initWebViewSetting; the view that recycleWebView destroys.
     */
    protected WebView mWebView;
    /**
     * May be null, in which case all URLs go straight to the built-in routing.
     */
    protected IWebInterceptor mWebInterceptor;

    protected void initWebViewSetting(WebView webView) {
        // A null view leaves both fields unset and applies no settings.
        if (webView == null) {
            return;
        }

        mWebView = webView;
        // Created after mWebView is assigned, once per call to this method.
        mWebInterceptor = createInterceptor();

        WebSettings webSetting = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21, hence the version check.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSetting.setJavaScriptEnabled(true);
        // Pages are always fetched from the network rather than the WebView cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        mWebView.setFocusable(true);
        mWebView.setFocusableInTouchMode(true);
        webSetting.setUseWideViewPort(true);//适应分辨率
        webSetting.setLoadWithOverviewMode(true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // No dialog is built once the activity is finishing, since it would have no valid
                // window.
                if (!isFinishing()) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage(message)
                            .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                // Confirmed whether or not a dialog was shown, so the page's script continues;
                // returning true suppresses the WebView's own alert.
                result.confirm();
                return true;
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The interceptor gets first say; if it handles the URL, none of the routing below
                // runs.
                if (mWebInterceptor != null
                        && mWebInterceptor.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }

                // tel: links open an external VIEW intent, http and https load in this view, and
                // any other scheme falls through to return true and is not loaded.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    view.getContext().startActivity(intent);
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                }
                return true;
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (view != null) {
                    // Hides the view on a load error.
                    view.setVisibility(View.GONE);
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }

        });
    }

    protected void recycleWebView() {
        if (mWebView != null) {
            // Detached from its parent before destroy so the layout no longer references a
            // destroyed view.
            if (mWebView.getParent() != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Safe to reach with a null mWebView, since recycleWebView checks for it.
        recycleWebView();
    }


    /**
     * Context used to build the JavaScript alert dialog.
     */
    public abstract Activity getActivity();

    /**
     * Called from initWebViewSetting; may return null to disable interception.
     */
    public abstract IWebInterceptor createInterceptor();
}
