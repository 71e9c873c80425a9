/*
 * Runs a tag questionnaire page in a WebView and treats navigation to an http or https skip.html
 * URL as completion. The launcher passes an Entry holding the token and exhibition id, plus an
 * optional Intent to open afterwards, and initData builds the page URL from those two values. On
 * completion, the psjVisitorCard parameter of that URL is saved into the stored user, a
 * circle-update broadcast is sent, the target Intent is started if there is one, and the activity
 * finishes. An expired token either clears session info and opens login (when a target exists) or
 * runs the standard exit.
 */
package com.brivomex.fashionshow.publicaudience.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.baselib.utils.UrlUtils;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.account.listener.IWebInterceptor;
import com.brivomex.fashionshow.publicaudience.account.view.LoginActivity;
import com.brivomex.fashionshow.publicaudience.base.EFBaseWebViewActivity;
import com.brivomex.fashionshow.publicaudience.data.API;
import com.brivomex.fashionshow.publicaudience.db.gen.UserInfoDao;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.utils.ExitListenerImpl;
import com.brivomex.fashionshow.publicaudience.utils.WebUtils;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class WebTagActivity extends EFBaseWebViewActivity {

    @BindView(R.id.web_view)
    WebView mWebView;

    public String mToken;
    private String mExhibitId;
    private String mUrl;
    private String mTitle;
    private Unbinder mUnbinder;

    /*完成后要打开的界面*/
    private Intent mTargetIntent;

    /**
     * Query parameter read from the completing skip.html URL to get the visitor card.
     */
    public static final String KEY_PSJ_CARD_URL = "psjVisitorCard";
    public static final String EXHIBIT_ID = "exhibitionId";
    public static final String PARAM_DATA = "data";
    public static final String PARAM_TARGET = "target";

    public static void start(@NonNull Context context, @NonNull Entry entry) {
        start(context, entry, null);
    }

    /**
     * A null target is not put into the Intent, so obtainIntent later reads mTargetIntent as null.
     */
    public static void start(@NonNull Context context, @NonNull Entry entry, Intent target) {
        Intent intent = new Intent(context, WebTagActivity.class);
        intent.putExtra(PARAM_DATA, entry);
        if (target != null) {
            intent.putExtra(PARAM_TARGET, target);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_tag);
        mUnbinder = ButterKnife.bind(this);

        obtainIntent();
        initData();
        initWebView();
        initEvent();
    }

    private void obtainIntent() {
        // A missing Entry leaves mExhibitId and mToken null, and initData passes them to
        // UrlUtils.createUrl unchanged.
        Entry entry = (Entry) getIntent().getSerializableExtra(PARAM_DATA);
        if (entry != null) {
            mExhibitId = entry.exhId;
            mToken = entry.token;
        }
        mTargetIntent = getIntent().getParcelableExtra(PARAM_TARGET);
    }

    private void initData() {
        initToolbar(R.drawable.back, "问卷", true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The page URL carries exhibitionId and Token. Only the base API.PAGE_TAG_QUESTION
        // constant is logged, never mUrl.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(EXHIBIT_ID, mExhibitId);
        paramsMap.put("Token", mToken);
        mUrl = UrlUtils.createUrl(API.PAGE_TAG_QUESTION, paramsMap);
        // 不输出带Token的参数
        LogUtils.d("url: " + API.PAGE_TAG_QUESTION);
    }

    /**
     * An empty or null card leaves the stored user unchanged. The broadcast and finish run in
     * every case. unique() loads the single stored UserInfo row, which is then updated in place.
     */
    private void pageComplete(String psjVisitorCard) {
        /*保存访客证*/
        if (!TextUtils.isEmpty(psjVisitorCard)) {
            UserInfoDao dao = GreenDaoManager.getInstance().getSession().getUserInfoDao();
            UserInfo info = dao.queryBuilder().build().unique();
            info.setPsjVisitorCard(psjVisitorCard);
            dao.update(info);
        }
        /*通知圈子更新*/
        ReceiverManager.getIntance().sendBroadCastReceiver(this,
                "com.exhibitor.circle.update");
        if (mTargetIntent != null) {
            // The target screen is started before this activity finishes, so it takes this
            // activity's place.
            startActivity(mTargetIntent);
        }
        finish();
    }

    private void initWebView() {
        initWebViewSetting(mWebView);

        mWebView.loadUrl(mUrl);
    }

    @Override
    public IWebInterceptor createInterceptor() {
        return new WebTagInterceptor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    private void initEvent() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public static class Entry implements Serializable {
        public String token;
        public String exhId;
    }

    public class WebTagInterceptor implements IWebInterceptor {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // With a target Intent, session info is cleared, LoginActivity is opened directly and
            // this activity closes. Without one, ExitListenerImpl.onExit handles the exit. Either
            // way, returning true blocks the load.
            if (WebUtils.isWebTokenOut(url)) {
                if (mTargetIntent != null) {
                    new ExitListenerImpl().clearInfo(WebTagActivity.this);
                    startActivity(new Intent(WebTagActivity.this, LoginActivity.class));
                    finish();
                } else
                    new ExitListenerImpl().onExit(WebTagActivity.this);
                return true;
            }
            // 校验标签成功
            if ((url.startsWith("http:") || url.startsWith("https:")) && url.contains("skip.html")) {
                // When AppUtil.isFastClick returns true, the URL is blocked and pageComplete does
                // not run.
                if (AppUtil.isFastClick()) {
                    return true;
                }

                LogUtils.d("标签完成url: " + url);
                String psjVisitorCard = UrlUtils.parseUrlParam(url, KEY_PSJ_CARD_URL);
                pageComplete(psjVisitorCard);
                return true;
            }
            // URLs that are neither expired-token nor completion URLs load normally in the
            // WebView.
            return false;

        }
    }
}
