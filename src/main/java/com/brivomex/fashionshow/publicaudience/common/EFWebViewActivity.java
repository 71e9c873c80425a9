/*
 * Shows a URL in a JavaScript-enabled WebView, either as a plain page or as an ad screen,
 * depending on a boolean extra. For an ad, both the toolbar back arrow and the back key call
 * toNextPage. It uses the login state read at startup, the stored user's visitor card and the
 * guide-shown flag to open the login, main or guide screen, then closes this page. For a plain
 * page both simply finish. The WebViewClient keeps links inside this WebView and ends the session
 * when WebUtils flags an expired token.
 */
package com.brivomex.fashionshow.publicaudience.common;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.account.view.LoginActivity;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.data.SharePreferHelper;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.main.view.MainActivity;
import com.brivomex.fashionshow.publicaudience.splash.view.GuideActivity;
import com.brivomex.fashionshow.publicaudience.utils.ExitListenerImpl;
import com.brivomex.fashionshow.publicaudience.utils.WebUtils;

/**
 * 加载广告的webView
 */
public class EFWebViewActivity extends EFBaseActivity {

    /**
     * Extra keys shared by toWeb and obtainIntent. Changing a value on only one side would lose
     * that extra.
     */
    public static final String PARMA_TITLE = "title";
    public static final String PARAM_URL = "url";
    public static final String PARMA_IS_AD = "ad";
    @BindView(R.id.wv_common_content)
    WebView mWebView;

    private String mUrl;
    private Unbinder bind;
    private String mTitle;
    private boolean mIsAd;
    /**
     * Set only for ad pages in initTitleBar, and read only by toNextPage, which runs only for ads.
     */
    private boolean mIsUserLogin;

    /**
     * 启动 EFWebViewActivity
     */
    public static void toWeb(@NonNull Context context, @NonNull String url, String title) {
        // Same as the four-argument form with isAd false, meaning a plain page.
        toWeb(context, url, title, false);
    }

    /**
     * 启动 EFWebViewActivity
     */
    public static void toWeb(@NonNull Context context, @NonNull String url, String title, boolean isAd) {
        // A null or empty url launches nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, EFWebViewActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARMA_TITLE, title);
        intent.putExtra(PARMA_IS_AD, isAd);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webview);
        bind = ButterKnife.bind(this);

        obtainIntent();
        initTitleBar();
        initWebView();
        initEvent();
    }

    private void obtainIntent() {
        mUrl = getIntent().getStringExtra(PARAM_URL);
        mTitle = getIntent().getStringExtra(PARMA_TITLE);
        // A missing ad extra means a plain page.
        mIsAd = getIntent().getBooleanExtra(PARMA_IS_AD, false);
    }

    private void initTitleBar() {
        initToolbar(R.drawable.back, "", true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the back-key handler in initEvent: ads go to toNextPage, other pages
                // just close.
                if (mIsAd) {
                    toNextPage();
                } else {
                    finish();
                }
            }
        });
        if (!TextUtils.isEmpty(mTitle)) {
            initSubTitleName(mTitle);
        }
        if (mIsAd) {
            // The login state is read once here. toNextPage uses this value, not a fresh read.
            mIsUserLogin = SharePreferHelper.getLoginState();
        }
    }

    /**
     * When logged in, a stored user with an empty visitor card goes to LoginActivity. Any other
     * case, including no stored user, goes to MainActivity. When logged out, the user goes to
     * LoginActivity if the guide was already shown, otherwise to GuideActivity. Every branch
     * finishes this activity, so back does not return to the ad.
     */
    private void toNextPage() {
        if (mIsUserLogin) {
            // greenDAO's unique() returns null when there is no row and throws when there is more
            // than one.
            UserInfo unique = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();
            if (unique != null && TextUtils.isEmpty(unique.getPsjVisitorCard())) {
                Intent intent = new Intent(EFWebViewActivity.this, LoginActivity.class);
                intent.putExtra("exhid", "7b7cb5b44b6f40fe8b318bca34738d8d");
                startActivity(intent);
            } else {
                Intent intent = new Intent(EFWebViewActivity.this, MainActivity.class);
                // The login and main screens both get the fixed exhid value. The guide screen gets
                // no extras.
                intent.putExtra("exhid", "7b7cb5b44b6f40fe8b318bca34738d8d");
                startActivity(intent);
            }
            finish();
        } else {
            boolean hasShown = SharePreferHelper.getGuideHasShown();
            if (hasShown) {
                // 到登录
                Intent intent = new Intent(EFWebViewActivity.this, LoginActivity.class);
                intent.putExtra("exhid", "7b7cb5b44b6f40fe8b318bca34738d8d");
                startActivity(intent);
            } else {
                // 到引导
                Intent intent = new Intent(EFWebViewActivity.this, GuideActivity.class);
                startActivity(intent);
            }
            finish();
        }

    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings setting = mWebView.getSettings();
        // setMixedContentMode exists only from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= 21) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 开启js支持
        setting.setJavaScriptEnabled(true);
        // With LOAD_NO_CACHE, every load fetches the page from the network instead of the WebView
        // cache.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setFocusable(true);
        mWebView.setFocusableInTouchMode(true);
        // Together with overview mode, the wide viewport zooms the page out to fit the screen
        // width.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Shows a JS alert as a native dialog whose OK button only dismisses it.
                new AlertDialog.Builder(EFWebViewActivity.this)
                        .setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();

                // The alert is confirmed at once, not when OK is tapped, so the page script goes
                // on while the dialog is open. Returning true stops the WebView from showing its
                // own alert.
                result.confirm();
                return true;
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (WebUtils.isWebTokenOut(url)) {

                    new ExitListenerImpl().onExit(EFWebViewActivity.this);
                    return true;
                }
                // Except for the expired-token case, every URL is loaded into this same WebView
                // and returns true, so links never leave the activity.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if(view != null) {
                    // On a load error the WebView is hidden and nothing in this class shows it
                    // again.
                    view.setVisibility(View.GONE);
                }

                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        mWebView.loadUrl(mUrl);
    }

    private void initEvent() {
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) { //表示按返回键
                        // Uses the same routing as the toolbar back arrow. Only the key-down event
                        // of the back key is consumed.
                        if (mIsAd) {
                            //是广告才在这个页面处理
                            toNextPage();
                        } else {
                            //否则就结束
                            finish();
                        }

                        return true;
                    }
                }
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets mWebView to null, so nothing may use the field after this.
        bind.unbind();
    }

}
