/*
 * Shows a server page in a WebView under a toolbar title. Two static launchers build the page URL
 * from a fixed exhibitionId value, the stored token and an item id, then pass the URL and title as
 * Intent extras. onCreate binds views first, then reads the extras, sets the toolbar, loads the
 * URL and installs the back-key handler, because loading and the key listener both need the bound
 * WebView. createInterceptor supplies an interceptor that ends the session when
 * WebUtils.isWebTokenOut flags a URL.
 */
package com.brivomex.fashionshow.publicaudience.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.baselib.utils.UrlUtils;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.account.listener.IWebInterceptor;
import com.brivomex.fashionshow.publicaudience.base.EFBaseWebViewActivity;
import com.brivomex.fashionshow.publicaudience.data.API;
import com.brivomex.fashionshow.publicaudience.data.SharePreferHelper;
import com.brivomex.fashionshow.publicaudience.utils.ExitListenerImpl;
import com.brivomex.fashionshow.publicaudience.utils.WebUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class APIWebDetailActivity extends EFBaseWebViewActivity {

    @BindView(R.id.web_view)
    WebView mWebView;

    private String mUrl;
    private Unbinder mUnbinder;

    public static final String EXHIBIT_ID = "exhibitionId";
    public static final String PARAM_URL = "url";
    public static final String PARAM_TITLE = "title";

    /**
     * Fallback toolbar title ("visitor details"), used by initData when the launcher passed no
     * title.
     */
    String mTitleName = "观众详情";
    private String mTitle;

    /**
     * A null or empty personId launches nothing. The id goes under the "ids" key, while startNews
     * uses "id". Both add the fixed exhibitionId value and the stored token before
     * UrlUtils.createUrl builds the query string.
     */
    public static void startVisitorDetail(Context context, String personId) {
        if (TextUtils.isEmpty(personId)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(EXHIBIT_ID, "7b7cb5b44b6f40fe8b318bca34738d8d");
        paramsMap.put("Token", SharePreferHelper.getToken());
        paramsMap.put("ids", personId);
        String url = UrlUtils.createUrl(API.PAGE_VISITOR_DETAIL, paramsMap);
        start(context, url, "观众详情");
    }

    public static void startNews(Context context, String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(EXHIBIT_ID, "7b7cb5b44b6f40fe8b318bca34738d8d");
        paramsMap.put("Token", SharePreferHelper.getToken());
        paramsMap.put("id", id);
        String url = UrlUtils.createUrl(API.PAGE_NEWS_DETAIL, paramsMap);
        start(context, url, "新闻详情");
    }

    /**
     * Does not check url. An empty url makes the new activity call finish in obtainIntent.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, APIWebDetailActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_api_web_detail);
        mUnbinder = ButterKnife.bind(this);

        obtainIntent();
        initData();
        initWebView();
        initEvent();
    }

    /**
     * Reads the title and url extras. finish() only schedules closing, so when the url is missing
     * onCreate still goes on to the later setup steps.
     */
    private void obtainIntent() {
        mTitle = getIntent().getStringExtra(PARAM_TITLE);
        mUrl = getIntent().getStringExtra(PARAM_URL);

        if (TextUtils.isEmpty(mUrl)) {
            finish();
        }
    }

    private void initData() {
        initToolbar(R.drawable.back, null, true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An empty or null title extra falls back to mTitleName. Otherwise the launcher's title is
        // shown, such as "news details" from startNews.
        if (TextUtils.isEmpty(mTitle)) {
            initSubTitleName(mTitleName);
        } else {
            initSubTitleName(mTitle);
        }
        // 不输出带Token的参数
        LogUtils.d("观众url：" + (TextUtils.isEmpty(mUrl) ? mUrl : mUrl.split("\\?")[0]));
    }

    private void initEvent() {
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A back-key press closes the activity at once rather than stepping back through
                // page history. Every other key, and the key-up event, returns false and reaches
                // the WebView.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) { //表示按返回键
                        finish();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void initWebView() {
        initWebViewSetting(mWebView);
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets mWebView to null, so nothing may use the field after this.
        mUnbinder.unbind();
    }

    @Override
    public IWebInterceptor createInterceptor() {
        return new WebTagInterceptor();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public static class Entry implements Serializable {
        public String token;
        public String exhId;
        public String title;
        public String personId;
    }

    public class WebTagInterceptor implements IWebInterceptor {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // When the token is out, onExit runs for this activity and true stops the load. Every
            // other URL returns false and loads normally.
            if (WebUtils.isWebTokenOut(url)) {
                new ExitListenerImpl().onExit(APIWebDetailActivity.this);
                return true;
            }
            return false;
        }
    }
}
