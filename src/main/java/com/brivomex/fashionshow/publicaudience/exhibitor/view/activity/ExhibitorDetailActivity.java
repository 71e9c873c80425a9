/*
 * Shows an exhibitor's detail page as a web page inside a native screen, with a toolbar share
 * button and bottom buttons for chat, invitation and the exhibitor's circle. The launcher passes
 * an Entry in the intent, and onCreate copies it into fields before initData builds the page and
 * share URLs from them, so obtainIntent must run first. initWebView then loads the page. The
 * interceptor supplied by createInterceptor handles page links: collect links go to the presenter,
 * whose success callback reloads the page; exhibit links open the exhibit detail screen;
 * expired-token links run the exit flow. Back presses step through web history before closing the
 * screen and logging a statistic.
 */
package com.brivomex.fashionshow.publicaudience.exhibitor.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.LogUtils;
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
import com.brivomex.fashionshow.publicaudience.exhibit.utils.ExhibitWebInterceptor;
import com.brivomex.fashionshow.publicaudience.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.fashionshow.publicaudience.exhibitor.ExhibitorDetailContract;
import com.brivomex.fashionshow.publicaudience.exhibitor.presentor.ExhibitorDetailPresenter;
import com.brivomex.fashionshow.publicaudience.model.request.CollectionRequest;
import com.brivomex.fashionshow.publicaudience.invite.view.InvitationEditActivity;
import com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.view.BusinessCircleActivity;
import com.brivomex.fashionshow.publicaudience.utils.ExitListenerImpl;
import com.brivomex.fashionshow.publicaudience.utils.ShareHelper;
import com.brivomex.fashionshow.publicaudience.utils.WebUtils;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;
import com.brivomex.fashionshow.publicaudience.utils.stat.StatHelper;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc 固定的详情页面，外部使用webview嵌入（通过内嵌web实现一个native视图）
 */
public class ExhibitorDetailActivity extends EFBaseWebViewActivity implements ExhibitorDetailContract.IExhibitorDetailView {
    /**
     * Used as the query parameter name for the exhibition id in both the page URL and the share
     * URL.
     */
    public static final String EXHIBIT_ID = "exhibitionId";
    public static final String EXHIBIT_IS_FOLLOWED = "isFollowed";

    private Unbinder mUnbinder;
    @BindView(R.id.web_view)
    WebView mWebView;

    @BindView(R.id.tv_bottom_im)
    TextView mTextIM;
    @BindView(R.id.tv_bottom_invite)
    TextView mTextInvite;
    @BindView(R.id.exhibitor_detail_root)
    AutoLinearLayout exhibitorDetailRoot;
    @BindView(R.id.tv_bottom_exhibitor_circle)
    TextView mTextExhibitorCircle;
    @BindString(R.string.title_exhibitor_detail)
    String mTitleName;

    private IWebInterceptor mUrlInterceptor;
    private String mExhibitId;
    private String mUrl;
    private String mTitle;
    /**
     * Set from the collect link's "collected" parameter just before the presenter call, then read
     * in onFollowedSuccess to choose the toast; true means the item was already collected, so
     * success is an un-collect.
     */
    private boolean mIsFollowed;//收藏与否
    public String mAtrBth;
    public String mAtrIntro;
    public String mAtrLogo;
    private ExhibitorDetailContract.Presenter mPresenter;

    public String mPersonId;
    public String mActorId;
    public String mActorName;
    public String mIMUserName;
    public String mToken;
    public boolean mPrePageIsExhibit;

    /**
     * The Entry goes under the key "data", which obtainIntent reads back, so Entry must stay
     * Serializable.
     */
    public static void start(@NonNull Context context, @NonNull Entry entry) {
        Intent intent = new Intent(context, ExhibitorDetailActivity.class);
        intent.putExtra("data", entry);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibitor_detail);
        mUnbinder = ButterKnife.bind(this);
        obtainIntent();
        initData();
        initWebView();
        initEvent();
    }

    /**
     * With no Entry every field stays null, so the URLs are built with null values and the id
     * checks in the button handlers fail. Both mTitle and mActorName take actorName; Entry.title
     * is not read.
     */
    private void obtainIntent() {
        Entry entry = (Entry) getIntent().getSerializableExtra("data");
        if (entry != null) {
            mExhibitId = entry.exhId;
            mPersonId = entry.personId;
            mActorId = entry.actorId;
            mTitle = entry.actorName;
            mActorName = entry.actorName;
            mAtrLogo = entry.atrLogo;
            mIMUserName = entry.imUserName;
            mToken = entry.token;
            mPrePageIsExhibit = entry.prePageIsExhibit;
            mAtrIntro = entry.atrIntro;
            mAtrBth = entry.atrBth;
        }
    }

    private void initData() {
        boolean imSwitch = AppConfig.getIM();
        if (!imSwitch) {
            //          关闭im
            mTextIM.setVisibility(View.GONE);
        }
        boolean inviteSwitch = AppConfig.isInviteEnable();
        if (!inviteSwitch) {
            mTextInvite.setVisibility(View.GONE);
        }

        // Restyles the buttons that remain. If both switches are off, the circle button stands
        // alone with c1. If only IM is off, circle gets b1 and invite b2. If only invite is off,
        // circle gets b1 and IM b2. If both are on, the layout's own backgrounds stay.
        if (!imSwitch || !inviteSwitch) {
            if (!imSwitch && !inviteSwitch) {
                mTextExhibitorCircle.setBackgroundDrawable(getResources().getDrawable(R.drawable.zsxq_c1_img));
            } else {
                if (!imSwitch) {
                    mTextExhibitorCircle.setBackgroundDrawable(getResources().getDrawable(R.drawable.zsxq_b1_img));
                    mTextInvite.setBackgroundDrawable(getResources().getDrawable(R.drawable.zsxq_b2_img));
                } else {
                    mTextExhibitorCircle.setBackgroundDrawable(getResources().getDrawable(R.drawable.zsxq_b1_img));
                    mTextIM.setBackgroundDrawable(getResources().getDrawable(R.drawable.zsxq_b2_img));
                }
            }
        }
        mUrlInterceptor = new ExhibitWebInterceptor();
        // The presenter is created only here, because setPresenter ignores its argument.
        mPresenter = new ExhibitorDetailPresenter(this);

        //适应titleBar的布局
        View subTitle = View.inflate(this, R.layout.subtitle_exhibitor_detail, null);
        ImageView imgShare = (ImageView) subTitle.findViewById(R.id.exhibitor_detail_share);

        // Uses the same back logic as the key listener in initEvent: go back in web history if
        // possible, otherwise log the statistic and finish.
        initToolbar(R.drawable.back, subTitle, true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    StatHelper.clickActorDetailBack(ExhibitorDetailActivity.this, StatHelper.getPersonId());
                    finish();
                }
            }
        });

        initSubTitleName(mTitleName);

        // The shared link carries the exhibition id and actor id but not the Token that mUrl
        // carries.
        Map<String, String> shareParams = new HashMap<>();
        shareParams.put(EXHIBIT_ID, mExhibitId);
        shareParams.put("id", mActorId);
        final String shareUrl = UrlUtils.createUrl(API.PAGE_EXHIBITOR_DETAIL, shareParams);

        Map<String, String> params = new HashMap<>();
        params.put(EXHIBIT_ID, mExhibitId);
        params.put("Token", mToken);
        params.put("id", mActorId);
        mUrl = UrlUtils.createUrl(API.PAGE_EXHIBITOR_DETAIL, params);
        // Logs the base page constant, not the full mUrl with its parameters.
        LogUtils.d("展商url：" + API.PAGE_EXHIBITOR_DETAIL);

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePopWindow sharePopWindow = new SharePopWindow(ExhibitorDetailActivity.this);
                sharePopWindow.showPopupWindow(exhibitorDetailRoot);

                sharePopWindow.setOnPopupWinClick(new SharePopWindow.OnPopupWindowClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // With actor name X and booth A12 the title is "X - 展位号:A12". A null booth
                        // is concatenated as the text "null". The position is the share channel
                        // picked in the popup.
                        String title = mActorName + " - 展位号:" + mAtrBth;
                        String msg = mAtrIntro;
                        ShareHelper.pictureUrlToBitmapAndShare(ExhibitorDetailActivity.this, mAtrLogo, position, title, msg, shareUrl);
                    }
                });
            }
        });
    }


    /**
     * Consumes only the ACTION_DOWN of the back key, so a single press triggers once. Every other
     * key event returns false and keeps its normal handling.
     */
    private void initEvent() {
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        StatHelper.clickActorDetailBack(ExhibitorDetailActivity.this, StatHelper.getPersonId());
                        finish();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

    }


    /**
     * Depends on mUrl, which initData sets, so it must run after initData.
     */
    private void initWebView() {
        //初始化WebView相关设置
        initWebViewSetting(mWebView);

        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }


    @Override
    public void onFollowedSuccess() {
        // Broadcasts the collection change before the toast, then reloads mUrl so the page shows
        // the new collect state.
        ReceiverManager.getIntance().sendBroadCastReceiver(this, "com.collection.success");
        if (mIsFollowed) {
            showToast("取消收藏成功");
        } else {
            showToast("收藏成功");
        }
        if (mWebView != null) {
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public IWebInterceptor createInterceptor() {
        return new ExhibitorDetailInterceptor();
    }

    @OnClick(R.id.tv_bottom_invite)
    public void onInvite(View v) {
        // Drops rapid repeat taps so the invite screen is not opened twice.
        if (AppUtil.isFastClick()) {
            return;
        }
        if (!AppConfig.isInviteEnable()) {
            showToast("邀约功能不可用");
            return;
        }

        // A missing actor id gives the same message as the disabled feature, because the
        // invitation needs that id.
        if (TextUtils.isEmpty(mActorId)) {
            showToast("邀约功能不可用");
            return;
        }

        StatHelper.clickExhibitDetailInvite(this, mPersonId, mActorId);
        InvitationEditActivity.startInvite(this, mActorId, mActorName);

    }


    @OnClick(R.id.tv_bottom_im)
    public void onIM(View v) {
        if (AppUtil.isFastClick()) {
            return;
        }
        // Checks run in order: IM switch, own chat account, peer user name. The first two show the
        // "unused" message; only a missing peer name shows the offline message.
        boolean isOpen = AppConfig.getIM();
        if (!isOpen) {
//            im关闭状态
            showToast(getResources().getString(R.string.exhibitor_consulting_unused));
            return;
        }

//        没有mob账号时
        String accountName = MobUserHelper.getUserMobAccount();
        if (TextUtils.isEmpty(accountName)) {
            showToast(getResources().getString(R.string.exhibitor_consulting_unused));
            return;
        }

        if (TextUtils.isEmpty(mIMUserName)) {//imUserName为空，则直接提示对方不在线
            showToast(getResources().getString(R.string.exhibitor_consulting_offline));
            return;
        }

        //更新本地咨询记录
        EFDBHelper.updateOrInsertIMConversation(mAtrLogo, mActorName, mIMUserName);
        //执行跳转
        ChatActivity.toChat(this, mIMUserName, mActorName);
    }

    @OnClick(R.id.tv_bottom_exhibitor_circle)
    public void onExhibitorCircle(View v) {
        if (AppUtil.isFastClick()) {
            return;
        }
        // Without an actor id the tap is ignored without a message.
        if (TextUtils.isEmpty(mActorId)) {
            return;
        }


        Intent intent = new Intent(this, BusinessCircleActivity.class);
        // BusinessCircleActivity receives the exhibition id under "exhibitorId", plus the actor id
        // and a "detail" page tag.
        intent.putExtra("exhibitorId", mExhibitId);
        intent.putExtra("actorId", mActorId);
        intent.putExtra("page_tag", "detail");
        startActivity(intent);
    }

    @Override
    public void onFollowedFailed(String msg) {
        showToast(msg);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Left empty; the presenter comes from initData instead.
     */
    @Override
    public void setPresenter(ExhibitorDetailContract.Presenter presenter) {
    }

    /**
     * Not static, so it can read the activity's fields and start screens with it as context.
     */
    public class ExhibitorDetailInterceptor implements IWebInterceptor {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The expired-token check runs first, so an expired session takes priority over every
            // other link type.
            if (WebUtils.isWebTokenOut(url)) {
                new ExitListenerImpl().onExit(ExhibitorDetailActivity.this);
                return true;
            }
            // Returning true stops the WebView from loading the collect link; the change goes
            // through the presenter instead.
            if (url.contains("collect=ACTOR")) {
                // For a link ending in "collect=ACTOR&collected=1", mIsFollowed becomes true and a
                // later success shows the cancel-collection toast. Any other value or a missing
                // parameter gives false.
                mIsFollowed = "1".equals(UrlUtils.parseUrlParam(url, "collected"));
                mPresenter.onFollowed(CollectionRequest.SUBJECT_TYPE_ACTOR, mActorId);
                return true;
            }
            if (url.startsWith("http:") || url.startsWith("https:")) {
                // Exhibit links always return true, so the WebView never loads them. When the id
                // parameter is empty, nothing opens.
                if (url.contains("AudExhibits.html")) {
                    String exhibitProductId = UrlUtils.parseUrlParam(url, "id");
                    if (!TextUtils.isEmpty(exhibitProductId)) {
                        // The exhibit screen gets this exhibitor's context plus the product id
                        // parsed from the link.
                        ExhibitDetailActivity.Entry entry = new ExhibitDetailActivity.Entry();
                        entry.personId = mPersonId;
                        entry.atrLogo = mAtrLogo;
                        entry.actorId = mActorId;
                        entry.exhId = mExhibitId;
                        entry.actorName = mActorName;
                        entry.imUserName = mIMUserName;
                        entry.productId = exhibitProductId;
                        ExhibitDetailActivity.start(ExhibitorDetailActivity.this, entry);
                    }
                    return true;
                }
            }
            // Any other URL, including non-http schemes, is left to the caller's default handling.
            return false;
        }
    }

    /**
     * Carries the launch data across the intent. Unset strings arrive as null, and
     * prePageIsExhibit defaults to false.
     */
    public static class Entry implements Serializable {
        public String actorId;
        public String exhId;
        public String personId;
        public String actorName;
        public String imUserName;
        public String title;
        public String token;
        public boolean prePageIsExhibit = false;
        public String atrIntro;
        public String atrLogo;
        public String atrBth;
    }
}
