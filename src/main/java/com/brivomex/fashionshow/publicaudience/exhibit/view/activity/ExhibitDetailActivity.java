/*
 * Shows one product's detail page in a WebView, with share, invite and chat actions around it.
 * start passes an Entry as an extra, and onCreate binds the views before running obtainIntent,
 * initData, initWebView and initEvent. That order matters: initData builds the URL from the fields
 * obtainIntent copied, and initWebView loads that URL. The toolbar arrow and the back key share
 * one rule: step back in web history first, and leave only when there is none.
 */
package com.brivomex.fashionshow.publicaudience.exhibit.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.baselib.utils.StatusBarUtils;
import com.brivomex.fashionshow.baselib.utils.UrlUtils;
import com.brivomex.fashionshow.baselib.widget.SharePopWindow;
import com.brivomex.fashionshow.moblib.ui.ChatActivity;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.account.listener.IWebInterceptor;
import com.brivomex.fashionshow.publicaudience.base.EFBaseWebViewActivity;
import com.brivomex.fashionshow.publicaudience.config.AppConfig;
import com.brivomex.fashionshow.publicaudience.data.API;
import com.brivomex.fashionshow.publicaudience.data.EFDBHelper;
import com.brivomex.fashionshow.publicaudience.data.MobUserHelper;
import com.brivomex.fashionshow.publicaudience.data.SharePreferHelper;
import com.brivomex.fashionshow.publicaudience.exhibit.utils.ExhibitWebInterceptor;
import com.brivomex.fashionshow.publicaudience.invite.view.InvitationEditActivity;
import com.brivomex.fashionshow.publicaudience.utils.ExitListenerImpl;
import com.brivomex.fashionshow.publicaudience.utils.ShareHelper;
import com.brivomex.fashionshow.publicaudience.utils.WebUtils;
import com.brivomex.fashionshow.publicaudience.utils.stat.StatHelper;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ExhibitDetailActivity extends EFBaseWebViewActivity {

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.exhibit_detail_root)
    AutoLinearLayout exhibitDetailRoot;

    /**
     * The value read under this key is replaced by entry.exhId once the token check passes.
     */
    public static final String EXHIBIT_ID = "exhibitionId";

    private String mExhibitId, mActorId, mPersonId, mToken;
    private String mActorName, mIMUserName, mProductId, mProductName;
    private String mActorLogo;
    private String mUrl;
    public String mProductUrl;
    public String mPdtIntro;
    @BindString(R.string.title_exhibit_detail)
    String mTitleName;

    private Unbinder mUnbinder;
    private IWebInterceptor mUrlInterceptor;

    /**
     * 跳转到展品详情
     *
     * @param context
     * @param entry
     */
    public static void start(@NonNull Context context,@NonNull Entry entry) {
        // The Entry travels under the key "data", the same key obtainIntent reads, so both must
        // change together.
        Intent intent = new Intent(context, ExhibitDetailActivity.class);
        intent.putExtra("data", entry);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibit_detail);
        mUnbinder = ButterKnife.bind(this);
        obtainIntent();
        initData();
        initWebView();
        initEvent();
    }



    private void obtainIntent() {
        mExhibitId = getIntent().getStringExtra(EXHIBIT_ID);
        // Expects the Entry that start placed under "data".
        Entry entry = (Entry) getIntent().getSerializableExtra("data");
        mActorId = entry.actorId;
        mToken = SharePreferHelper.getToken();
        // A null token finishes the activity and skips copying the remaining Entry fields.
        // onCreate still runs the later init steps on this finishing instance.
        if (mToken == null) {
            finish();
            return;
        }
        mExhibitId = entry.exhId;
        mActorName = entry.actorName;
        mActorLogo = entry.atrLogo;
        mPersonId = entry.personId;
        mIMUserName = entry.imUserName;
        mProductId = entry.productId;
        mPdtIntro = entry.pdtIntro;
        mProductName=entry.productName;
        mProductUrl = entry.productUrl;
        // An empty or null product id also finishes the activity; this id becomes the id parameter
        // of the page URL built in initData.
        if (TextUtils.isEmpty(mProductId)) {
            finish();
        }
    }

    private void initData() {
        StatusBarUtils.setWindowStatusBarColor(this,Color.TRANSPARENT);
        mUrlInterceptor = new ExhibitWebInterceptor();
        // The share icon lives in a subtitle view inflated here and handed to initToolbar, so it
        // is not one of the bound views.
        View view = View.inflate(this, R.layout.subtitle_exhibitor_detail, null);
        ImageView ivShare = (ImageView) view.findViewById(R.id.exhibitor_detail_share);
        // Sharing is offered only when both names are present, since the share title joins them:
        // actor A and product P give "A - P".
        if (!TextUtils.isEmpty(mActorName)
            &&!TextUtils.isEmpty(mProductName)){
             ivShare.setVisibility(View.VISIBLE);
        }else {
            ivShare.setVisibility(View.GONE);
        }

        Toolbar toolbar = initToolbar(R.drawable.back, view, true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    // The back statistic is recorded only when the activity actually closes, not
                    // on in-page back steps.
                    StatHelper.clickExhibitDetailBack(ExhibitDetailActivity.this,StatHelper.getPersonId());
                    finish();
                }
            }
        });
        initSubTitleName(mTitleName);
        // The loaded URL carries the login token. The share URL below uses the same page with only
        // exhibitionId and id, so a shared link carries no token.
        Map<String, String> params = new HashMap<>();
        params.put("exhibitionId", mExhibitId);
        params.put("Token", mToken);
        params.put("id", mProductId);
        mUrl = UrlUtils.createUrl(API.PAGE_EXHIBIT_DETAIL, params);
        Map<String, String> shareParams = new HashMap<>();
        shareParams.put("exhibitionId", mExhibitId);
        shareParams.put("id", mProductId);
        final String shareUrl = UrlUtils.createUrl(API.PAGE_EXHIBIT_DETAIL, shareParams);
        LogUtils.d("展品id："+mProductId);

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap and anchored to the root layout; the chosen
                // platform arrives as flag.
                final SharePopWindow popupWindow = new SharePopWindow(ExhibitDetailActivity.this);
                popupWindow.showPopupWindow(exhibitDetailRoot);
                popupWindow.setOnPopupWinClick(new SharePopWindow.OnPopupWindowClickListener() {
                    @Override
                    public void onItemClick(View position, int flag) {
                        String title=mActorName+" - "+mProductName;
                        String content=mPdtIntro;
                        // ShareHelper receives the product image URL, the platform flag, the
                        // joined title, the intro text and the token-free link.
                        ShareHelper.pictureUrlToBitmapAndShare(ExhibitDetailActivity.this,mProductUrl,flag,title,content,shareUrl);
                    }
                });
            }
        });
    }

    private void initEvent() {
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {//只需要处理一次就行了
                    // Returning true for the back key consumes it, so default back handling does
                    // not also finish the activity. Other keys return false and reach the WebView.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        }else {
                            StatHelper.clickExhibitDetailBack(ExhibitDetailActivity.this,StatHelper.getPersonId());
                            finish();
                        }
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
    public IWebInterceptor createInterceptor() {
        return new ExhibitDetailInterceptor();
    }

    /**
     * Returns true, stopping the load, only when WebUtils reports the URL as a token-expiry page,
     * and then logs the user out through ExitListenerImpl. Any other URL returns false, so the
     * WebView loads it itself.
     */
    public class ExhibitDetailInterceptor implements IWebInterceptor {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 网页登录失效时退出登录
            if (WebUtils.isWebTokenOut(url)) {
                new ExitListenerImpl().onExit(ExhibitDetailActivity.this);
                return true;
            }
            return false;
        }
    }


    @OnClick(R.id.tv_bottom_invite)
    public void onInvite(View view) {
        // isFastClick drops repeat taps. A disabled invite feature and a missing actor id show the
        // same toast.
        if (AppUtil.isFastClick()) {
            return;
        }
        if (!AppConfig.isInviteEnable()) {
            showToast("邀约功能不可用");
            return;
        }
        if (TextUtils.isEmpty(mActorId)) {
            showToast("邀约功能不可用");
           return;
        }
        StatHelper.clickExhibitDetailInvite(this,mPersonId,mActorId);
        InvitationEditActivity.startInvite(ExhibitDetailActivity.this, mActorId, mActorName);
    }

    @OnClick(R.id.tv_bottom_im)
    public void onIM(View view) {
        if (AppUtil.isFastClick()) {
            return;
        }
        if (!AppConfig.getIM()) {
            showToast(getResources().getString(R.string.exhibitor_consulting_unused));
            return;
        }
        // 当前登录用户的IM账号
        String imUserName = MobUserHelper.getUserMobAccount();
        // The user's own IM account and the actor's account from the Entry are checked separately.
        // A missing own account shows the unused message; a missing actor account shows the
        // offline message.
        if (TextUtils.isEmpty(imUserName)) {
            showToast(getResources().getString(R.string.exhibitor_consulting_unused));
            return;
        }
        if (TextUtils.isEmpty(mIMUserName)) {
            showToast(getResources().getString(R.string.exhibitor_consulting_offline));
            return;
        }
        StatHelper.clickExhibitDetailIM(this, mPersonId, mActorId);
        // The conversation record is saved with the actor's logo and name before the chat screen
        // opens.
        EFDBHelper.updateOrInsertIMConversation(mActorLogo, mActorName, mIMUserName);
        ChatActivity.toChat(this, mIMUserName, mActorName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields and removes the two click listeners.
        mUnbinder.unbind();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * productId must be non-empty or the activity closes. An empty actorId or imUserName only
     * disables invite or chat with a toast.
     */
    public static class Entry implements Serializable {
        public String exhId;
        public String actorId;
        public String actorName;
        public String imUserName;
        public String productId;
        public String productName;
        public String productUrl;
        public String atrLogo;
        public String pdtIntro;
        public String personId;
    }
}
