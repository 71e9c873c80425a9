package com.brivomex.fashionshow.publicaudience.main.view;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.ListUtils;
import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.baselib.utils.MPermissionUtils;
import com.brivomex.fashionshow.baselib.utils.StatusBarUtils;
import com.brivomex.fashionshow.baselib.utils.TCommonUtils;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.moblib.MobHelper;
import com.brivomex.fashionshow.moblib.listener.SimpleEMMessageListener;
import com.brivomex.fashionshow.moblib.ui.ChatActivity;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.account.UserStatusContract;
import com.brivomex.fashionshow.publicaudience.account.presenter.UserStatusPresenter;
import com.brivomex.fashionshow.publicaudience.account.view.LoginActivity;
import com.brivomex.fashionshow.publicaudience.base.App;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.config.AppConfig;
import com.brivomex.fashionshow.publicaudience.data.EFDBHelper;
import com.brivomex.fashionshow.publicaudience.data.LocalHelper;
import com.brivomex.fashionshow.publicaudience.data.MobUserHelper;
import com.brivomex.fashionshow.publicaudience.data.SharePreferHelper;
import com.brivomex.fashionshow.publicaudience.data.UserHelper;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.filter.view.FilterActivity;
import com.brivomex.fashionshow.publicaudience.main.IOnToolbarActionListener;
import com.brivomex.fashionshow.publicaudience.main.MainConstract;
import com.brivomex.fashionshow.publicaudience.main.adapter.MainPagerAdapter;
import com.brivomex.fashionshow.publicaudience.main.presenter.MainPresenter;
import com.brivomex.fashionshow.publicaudience.main.utils.Mapper;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment.EFCommentBox;
import com.brivomex.fashionshow.publicaudience.message.notification.NotifyContract;
import com.brivomex.fashionshow.publicaudience.message.notification.presenter.NoticeV2Presenter;
import com.brivomex.fashionshow.publicaudience.message.utils.DotHelper;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeListData;
import com.brivomex.fashionshow.publicaudience.push.PushUtils;
import com.brivomex.fashionshow.publicaudience.scan.view.ScanActivity;
import com.brivomex.fashionshow.publicaudience.search.view.SearchActivity;
import com.brivomex.fashionshow.publicaudience.utils.ExitListenerImpl;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;
import com.brivomex.fashionshow.publicaudience.utils.stat.StatHelper;
import com.brivomex.fashionshow.publicaudience.widget.FragmentPageTransformer;
import com.brivomex.fashionshow.publicaudience.widget.popwindow.QrPop;
import com.brivomex.fashionshow.publicaudience.widget.tab.EFIconFontTabLayout;
import com.brivomex.fashionshow.publicaudience.widget.tab.EFTabEntity;
import com.brivomex.fashionshow.publicaudience.widget.tab.EFTabEntityImpl;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMClientListener;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MainActivity extends EFBaseActivity implements MainConstract.MainView, UserStatusContract.IUserStatusView {

    public static final String CONFIG = "config";
    public static final String TARGET_TAG_NAME = "tagName";

    private ArrayList<EFTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mIconFontSelectPaths = null;
    private String[] mIconFontUnSelectPaths = null;
    private String[] mTitles = null;
    private List<String> mTagNames = new ArrayList<>();
    private Unbinder mUnbinder;
    @BindView(R.id.box_comment)
    EFCommentBox mCommentBox;

    @BindView(R.id.bottom_navigation)
    EFIconFontTabLayout mBottomBar;

    private FragmentPageTransformer mFragmentPageTransformer;
    private int mCurrentPosition;

    private MainPagerAdapter mViewPagerAdapter;
    private HashSet<IOnToolbarActionListener> mToolbarListener = new HashSet<>();
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // The Message tab has one dot for notices and IM together. It is shown when either
            // unread count is above zero. Here the notice count is checked first, and the IM count
            // only counts when IM is enabled.
            if (action.equals("com.message.list.update")) {
                int noticeUnRead = DotHelper.getNoticeUnReadNum();
                int msgPostion = getPositionByTag("Message");
                if (msgPostion < 0) {
                    return;
                }
                if (noticeUnRead > 0) {
                    mBottomBar.showDot(msgPostion);
                } else {
                    if (AppConfig.getIM() && DotHelper.getIMUnReadNum() > 0) {
                        mBottomBar.showDot(msgPostion);
                    } else {
                        mBottomBar.hideMsg(msgPostion);
                    }
                }

            } else if (action.equals("com.message.im.update")) {
                updateDotByIM();
            } else if (action.equalsIgnoreCase("com.login.out")) {
                // The exit dialog is posted to the handler rather than shown inside onReceive.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        App.getApp().showExitDialog();
                    }
                });
            }
        }
    };
    public static final String RESULT_CODE_PAGE_TARGET = "pageTarget";
    public static final int RESULT_CODE_TARGET_EXHIBIT = 12;
    public static final int RESULT_CODE_TARGET_EXHIBITOR = 13;
    public static final int REQUEST_CODE_SEARCH = 16;
    public static final int REQUEST_CODE_FILTER = 17;
    public static final int REQUECT_CODE_CALL_PHONE = 3;

    /**
     * Must always hold one of the configured tags. getTagByPosition keeps it updated on every page
     * change.
     */
    private String mCurTag = "HomePage"; //当前底部tab 标志
    private boolean mLoginOut = false;//退出登录状态标志
    Handler mHandler = new Handler();

    @BindView(R.id.view_main)
    AutoLinearLayout viewMain;

    private MainConstract.Presenter mPresenter;

    /**
     * Read once when the activity is created and used for all stat events afterwards.
     */
    private String mPersonId = StatHelper.getPersonId();

    private UserStatusContract.Presenter mUserStatusPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        initBatteryOptimizations();
        setContentView(R.layout.activity_main_new);
        mUnbinder = ButterKnife.bind(this);
        initConfig();
        initData();
        setAdapter();
        initView();
        initStat();

        if (!ListUtils.isEmpty(mFragments)) {
            showCurrentFragment(0);
        }
        initPresenter();
        getShowPopState();
        ensureMobLogin();

    }

    private void getShowPopState() {
        // When the user status must be queried first, the pop state is requested only later, from
        // onCurrentUserStatus, and only if the status is approved.
        if (UserHelper.isNeedQueryUserStatus()) {
            mUserStatusPresenter.onLoadUserStatus();
        } else {
            mPresenter.getShowPopState();
        }
    }

    private void initPresenter() {
        mPresenter = new MainPresenter(this);
        mUserStatusPresenter = new UserStatusPresenter(this);
    }

    private void showQrPop() {
        final QrPop pop = new QrPop(this);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                pop.showGuidePop(viewMain);
            }
        });
    }

    //初始化统计页面
    private void initStat() {
        // unique() expects at most one stored user row. With no row, sign-in stats and the push
        // alias are skipped.
        UserInfo entity = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder()
                .build().unique();
        if (entity != null) {
            App.getStat().onUserSignIn(entity.getId());
            PushUtils.setAlias(this, entity.getId());
        }

    }

    /**
     * 确保登陆mob(便于更新头像等信息)
     */
    private void ensureMobLogin() {
        // Skipped when IM is disabled or no IM account is stored. In that case the contact and
        // client listeners are not registered either.
        if (!AppConfig.getIM()) {
            return;
        }

        String account = MobUserHelper.getUserMobAccount();
        if (TextUtils.isEmpty(account)) return;
        EMClient.getInstance().login(account, MobUserHelper.getUserMobPwd(), new EMCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.d("login: onSuccess");
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                UserInfo user = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();
                // The push nickname falls back to the mobile number when the user has no name.
                String nick = TextUtils.isEmpty(user.getPsjName()) ? user.getPsjMobile() : user.getPsjName();
                if (!EMClient.getInstance().pushManager().updatePushNickname(nick)) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                if (!TextUtils.isEmpty(user.getPsjName())) {
                    MobUserHelper.setUserNickName(user.getPsjName());
                }
                if (!TextUtils.isEmpty(user.getHeadPortrait())) {
                    MobUserHelper.setAvatar(user.getHeadPortrait());
                }
                EFDBHelper.updateOrInsertIMConversation(user.getHeadPortrait(), user.getPsjName(), user.getImUserName());
                MobHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                ReceiverManager.getIntance().sendBroadCastReceiver(MainActivity.this, "conversation_update");
                // The dot refresh is posted with runOnUiThread because this login callback may run
                // off the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateDotByIM();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
                LogUtils.d("login: onProgress");
            }

            @Override
            public void onError(int code, String message) {
                LogUtils.d("login: onError: " + code +",message:"+message);

            }
        });

        //注册联系人监听
        EMClient.getInstance().contactManager().setContactListener(new MyContactListener());
        EMClient.getInstance().addClientListener(clientListener);
    }

    private void initBatteryOptimizations() {
        // Requires API 23, where battery optimisation exemption exists. Returns early when the
        // PowerManager is missing or the app is already exempt. Otherwise the system request is
        // shown on every create.
        if (Build.VERSION.SDK_INT >= 23) {
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (pm == null || pm.isIgnoringBatteryOptimizations(packageName)) {
                return;
            }
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
            } catch (Exception e) {
                // ignore
            }
        }
    }
    private void initData() {
        hiddenToolBar();
        LogUtils.d("MainActivity 是否是第一次：" + UserHelper.getInstance().isUserFirstLoggedIn());
        UserHelper.getInstance().markUserLoggedIn();
        ReceiverManager.getIntance().registerReceiver(this, mReceiver, "com.message.list.update", "com.message.im.update", "com.login.out");
    }

    /**
     * Builds the tab tables from Mapper.getTabList(). Tab position, the index in mTagNames,
     * mFragments, mTitles and both icon arrays all follow the key set's iteration order, so one
     * index means the same tab everywhere. When the map is null or empty, every array stays null
     * and mFragments stays empty; onCreate and initView then skip all tab setup.
     */
    private void initConfig() {
        SharePreferHelper.setLoginState();
        if (Mapper.getTabList() == null || Mapper.getTabList().isEmpty()) {
            return;
        }
        mBottomBar.setTextSelectColor(ThemeConfig.getConfigThemeColor());
        mBottomBar.setTextUnselectColor(getResources().getColor(R.color.tab_text_unselect));

        Set<String> set = Mapper.getTabList().keySet();
        int size = set.size();
        mTitles = new String[size];
        mIconFontSelectPaths = new String[size];
        mIconFontUnSelectPaths = new String[size];
        int index = 0;
        for (String tabId : set) {
            mTagNames.add(tabId);
            initTabIcon(tabId, index++);
        }
        for (int i = 0; i < size; i++) {
            String tagName = mTagNames.get(i);
            // The first tab is the starting one, so mCurTag is moved off its "HomePage" default
            // when the map starts with another tag. Search, scan and filter use mCurTag to pick
            // their page.
            if (i == 0 && !TextUtils.equals("HomePage", tagName)) {
                mCurTag = tagName;
            }
            mFragments.add(Mapper.getFragmentByTag(tagName));
            mTitles[i] = Mapper.getTabTitles(tagName);
        }
    }

    private void initTabIcon(String tabId, int index) {
        if (TextUtils.isEmpty(tabId)) {
            return;
        }
        String iconPathSelect = "";
        String iconPathUnSelect = "";
        if (TextUtils.equals(tabId, "HomePage")) {
            iconPathSelect = getString(R.string.icon_tab_home_checked);
            iconPathUnSelect = getString(R.string.icon_tab_home_unchecked);
        } else if (TextUtils.equals(tabId, "Message")) {
            iconPathSelect = getString(R.string.icon_tab_message_checked);
            iconPathUnSelect = getString(R.string.icon_tab_message_unchecked);
        } else if (TextUtils.equals(tabId, "Exhibits")) {
            iconPathSelect = getString(R.string.icon_tab_exhibit_checked);
            iconPathUnSelect = getString(R.string.icon_tab_exhibit_unchecked);
        } else if (TextUtils.equals(tabId, "Exhibitor")) {
            iconPathSelect = getString(R.string.icon_tab_exhibitor_checked);
            iconPathUnSelect = getString(R.string.icon_tab_exhibitor_unchecked);
        } else if (TextUtils.equals(tabId, "Mine")) {
            iconPathSelect = getString(R.string.icon_tab_mine_checked);
            iconPathUnSelect = getString(R.string.icon_tab_mine_unchecked);
        }
        mIconFontSelectPaths[index] = iconPathSelect;
        mIconFontUnSelectPaths[index] = iconPathUnSelect;
    }

    /**
     * Returns -1 when the tag is not one of the configured tabs, for example when there is no
     * "Message" tab.
     */
    private int getPositionByTag(String tagName) {
        return mTagNames.indexOf(tagName);
    }

    private void initView() {
        if (ListUtils.isEmpty(mFragments)) {
            return;
        }

        int size;
        //判断数据是否正确
        //提供了文本时，按照提供文本生成提供icon数量的tab
        if (mTitles.length == 0 || mTitles.length != mIconFontSelectPaths.length || mIconFontSelectPaths.length != mIconFontUnSelectPaths.length || mFragments.size() != mIconFontSelectPaths.length) {
            //未提供文本或者未正确提供文本时，按照最小生成多个tab。
            size = Math.min(Math.min(mIconFontSelectPaths.length, mIconFontUnSelectPaths.length), Math.min(mFragments.size(), mTitles.length));
        } else {
            size = mTitles.length;
        }

        for (int i = 0; i < size; i++) {
            mTabEntities.add(new EFTabEntityImpl(mTitles[i], mIconFontSelectPaths[i], mIconFontUnSelectPaths[i]));
        }

        mBottomBar.setTabData(mTabEntities);

        mBottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(final int position) {
                showCurrentFragment(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    private void onPageChange(int position) {
        getTagByPosition(position);
        LogUtils.d("点击底部按钮: " + mPersonId + ",tagid:" + Mapper.getTabId(mCurTag));
        StatHelper.clickBottomTab(this, mPersonId, Mapper.getTabId(mCurTag));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getBooleanExtra("loginOut", false)) {
            handleLoginOut();
        } else if (intent != null) {
            String tagName = intent.getStringExtra(MainActivity.TARGET_TAG_NAME);
            if (TextUtils.isEmpty(tagName)) {
                return;
            }
            showCurrentFragment(tagName);
        }
    }

    private void handleLoginOut() {
        // Guards against repeated "loginOut" intents, so logout runs and LoginActivity starts only
        // once. The flag is never reset because the activity finishes.
        if (mLoginOut) return;
        mLoginOut = true;
        // IM logout is attempted only when the IM session is logged in. Local user info is cleared
        // either way.
        if (MobHelper.getInstance().isLoggedIn()) {
            EMClient.getInstance().logout(false, null);
        }
        new ExitListenerImpl().clearInfo(this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }


    private String getTagByPosition(int position) {
        // Clamps the position into the tag list and stores the result as mCurTag. With 5 tags, 7
        // becomes 4 and -1 becomes 0.
        position = position < 0 ? 0 : position;
        position = position > mTagNames.size() - 1 ? mTagNames.size() - 1 : position;
        mCurTag = mTagNames.get(position);
        return mCurTag;
    }


    private void setAdapter() {
        mFragmentPageTransformer = new FragmentPageTransformer(mFragments, this);
    }

    /**
     * 切换fragment
     *
     * @param id tab 位置
     */
    public void showCurrentFragment(final int id) {
        // Used for tab clicks and state restore. The bar has already moved, or the caller moves
        // it, so only the page changes here. The page switch is posted to the handler instead of
        // being done right away.
        mCurrentPosition = id;
        onPageChange(id);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mFragmentPageTransformer.transformPage(id);
            }
        });
    }

    /**
     * Used for navigation by tag, such as onNewIntent. It also moves the bottom bar, because no
     * tab click preceded it. Unknown or empty tags are ignored.
     */
    public void showCurrentFragment(@NonNull String tageName) {
        if (TextUtils.isEmpty(tageName)) {
            return;
        }
        int postion = getPositionByTag(tageName);
        if (postion < 0) {
            return;
        }
        mCurrentPosition = postion;
        mFragmentPageTransformer.transformPage(postion);
        mBottomBar.setCurrentTab(postion);
        onPageChange(postion);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // position标记
        outState.putInt("position", mCurrentPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            //恢复之前保存的Fragment位置position
            int position = savedInstanceState.getInt("position", -1);
            if (position != -1) {
                // The bar is moved here because showCurrentFragment(int) does not move it.
                mBottomBar.setCurrentTab(position);
                // 切换position
                showCurrentFragment(position);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mobOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateDotByIM();
        mobResume();
        // Reloads page 1 of notices on every resume. NotifyView turns the unread count into a
        // "com.message.list.update" broadcast, which mReceiver turns into the tab dot.
        new NoticeV2Presenter(new NotifyView(this)).getNoticeList(1, false);
    }

    /**
     * The message listener is attached only between onResume and onPause, so IM dot updates from
     * it happen only while this screen is in front.
     */
    private void mobOnPause(){
        if (!AppConfig.getIM()) {
            return;
        }
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EMClient.getInstance().removeClientListener(clientListener);
        MobHelper.getInstance().popActivity(this);
    }
    private void mobResume(){
        // Mirrors mobOnPause: when IM is enabled, the activity is pushed and the message listener
        // added.
        if (!AppConfig.getIM()) {
            return;
        }
        MobHelper.getInstance().pushActivity(this);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * The HashSet and the contains check keep each listener once. Null is ignored. Notification
     * order is not defined.
     */
    public void addToolbarActionListener(IOnToolbarActionListener listener) {
        if (listener != null && !mToolbarListener.contains(listener)) {
            mToolbarListener.add(listener);
        }
    }

    public void removeToolbarActionListener(IOnToolbarActionListener listener) {
        if (listener != null && mToolbarListener != null && mToolbarListener.contains(listener)) {
            mToolbarListener.remove(listener);
        }
    }

    public EFCommentBox getCommentBox() {
        return mCommentBox;
    }

    public void handleScan() {
        // Tabs not listed, such as "Message", are reported as "homepage".
        String pageName = "homepage";
        if (mCurTag.equals("Exhibits")) {
            pageName = "productlist";
        } else if (mCurTag.equals("HomePage")) {
            pageName = "homepage";
        } else if (mCurTag.equals("Exhibitor")) {
            pageName = "actorlist";
        } else if (mCurTag.equals("Mine")) {
            pageName = "me";
        }

        StatHelper.clickScanIcon(this, mPersonId, pageName);
        // Camera permission is needed before ScanActivity opens. On denial a tips dialog is shown
        // instead.
        MPermissionUtils.requestPermissionsResult(this, 100,
                new String[]{Manifest.permission.CAMERA}
                , new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        startActivity(new Intent(MainActivity.this, ScanActivity.class)
                                .putExtra("pageId", ScanActivity.PAGE_SCAN));
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(MainActivity.this);
                    }
                });
    }

    public void handleSearch() {
        if (AppUtil.isFastClick()) {
            return;
        }
        if (!TCommonUtils.checkNetWork(this)) {
            return;
        }
        LogUtils.d("用户ID：" + mPersonId);
        Intent intent = new Intent(this, SearchActivity.class);
        // On tabs other than these three, SearchActivity starts without a "pageId" extra. It also
        // does not start at all during a fast repeat click or without a network connection.
        if (mCurTag.equals("Exhibits")) {
            StatHelper.clickSearchIcon(this, mPersonId, "productlist");
            intent.putExtra("pageId", SearchActivity.PAGE_EXHIBIT);
        } else if (mCurTag.equals("HomePage")) {
            StatHelper.clickSearchIcon(this, mPersonId, "homepage");
            intent.putExtra("pageId", SearchActivity.PAGE_INDEX);
        } else if (mCurTag.equals("Exhibitor")) {
            StatHelper.clickSearchIcon(this, mPersonId, "actorlist");
            intent.putExtra("pageId", SearchActivity.PAGE_EXHIBITOR);
        }
        startActivityForResult(intent, REQUEST_CODE_SEARCH);
    }
    public void handleFilter() {
        if (AppUtil.isFastClick()) {
            return;
        }
        if (!TCommonUtils.checkNetWork(this)) {
            return;
        }
        Intent intent = new Intent(this, FilterActivity.class);
        // Only the Exhibitor and Exhibits tabs pass a "pageId"; other tabs open FilterActivity
        // without one.
        if (mCurTag.equals("Exhibitor")) {
            intent.putExtra("pageId", FilterActivity.PAGE_EXHIBITOR);
        } else if (mCurTag.equals("Exhibits")) {
            intent.putExtra("pageId", FilterActivity.PAGE_EXHIBIT);
        }
        startActivityForResult(intent, REQUEST_CODE_FILTER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case REQUEST_CODE_FILTER:
                    // A missing or empty "data" extra is passed on as an empty string, never null.
                    // Each listener receives the current tab tag with it.
                    String result = "";
                    if (data != null && !TextUtils.isEmpty(data.getStringExtra("data"))) {
                        result = data.getStringExtra("data");
                    }
                    for (IOnToolbarActionListener listener : mToolbarListener) {
                        listener.onAction(mCurTag, R.id.iv_main_tool_filter, result);
                    }
                    break;
                case REQUEST_CODE_SEARCH:
                    if (data == null) {
                        return;
                    }
                    data.getIntExtra(RESULT_CODE_PAGE_TARGET, 0);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        mToolbarListener.clear();
        // Unregisters the receiver registered in initData, so broadcasts no longer reach this
        // activity.
        ReceiverManager.getIntance().unRegisterReceiver(mReceiver);
        if (mUserStatusPresenter != null){
            mUserStatusPresenter.unSubscribe();
        }
        UserHelper.getInstance().release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is fully handled by exit(), so the default finish never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setPresenter(MainConstract.Presenter presenter) {

    }

    @Override
    public void getShowPopStateSuccess(Boolean isShow) {
        if (isShow)
            showQrPop();
    }

    @Override
    public void getShowPopStateFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onCurrentUserStatus(String userStatus) {
        if (TextUtils.isEmpty(userStatus)) {
            return;
        }
        if (UserHelper.isUserStatusApprove(userStatus) && mPresenter != null) {
            mPresenter.getShowPopState();
        }
    }

    /**
     * Same dot rule as the receiver, but the IM count is checked first. Does nothing before the
     * bar is bound or when there is no Message tab.
     */
    private void updateDotByIM() {
        if (mBottomBar == null) {
            return;
        }
        int msgPostion = getPositionByTag("Message");
        if (msgPostion < 0) {
            return;
        }
        if (DotHelper.getIMUnReadNum() > 0) {
            mBottomBar.showDot(msgPostion);
        } else {
            if (DotHelper.getNoticeUnReadNum() > 0) {
                mBottomBar.showDot(msgPostion);
            } else {
                mBottomBar.hideMsg(msgPostion);
            }
        }
    }

    public static class NotifyView implements NotifyContract.INotifyListViewV2 {

        private Context mContext;

        public NotifyView(Context context) {
            mContext = context;
        }

        @Override
        public void onLoadListDataSuccess(boolean isLoadMore, List<NoticeListData> data) {
            // A null or empty list leaves the stored notice count unchanged and sends no
            // broadcast. The count covers only the notices in this loaded page.
            if (!ListUtils.isEmpty(data)) {
                int count = 0;
                for (NoticeListData bean : data) {
                    if (!bean.isRead()) {
                        count++;
                    }
                }

                DotHelper.setNoticeUnReadNum(count);
                ReceiverManager.getIntance().sendBroadCastReceiver(mContext, "com.message.list.update");
            }
        }

        @Override
        public void onLoadListDataFailed(boolean isLoadMore, String msg) {

        }

        @Override
        public void onNoticeDelSuccess() {

        }

        @Override
        public void onNoticeDelFailed(String msg) {

        }

        @Override
        public void setPresenter(NotifyContract.Presenter presenter) {

        }
    }

    public class MyContactListener implements EMContactListener {
        @Override
        public void onContactAdded(String username) {
        }

        @Override
        public void onContactDeleted(final String username) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (ChatActivity.activityInstance != null && ChatActivity.activityInstance.toChatUsername != null &&
                            username.equals(ChatActivity.activityInstance.toChatUsername)) {
                        ChatActivity.activityInstance.finish();
                    }
                }
            });
        }

        @Override
        public void onContactInvited(String username, String reason) {
        }

        @Override
        public void onFriendRequestAccepted(String username) {
        }

        @Override
        public void onFriendRequestDeclined(String username) {

        }

    }

    EMMessageListener messageListener = new SimpleEMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Vibration and sound are triggered once per received message; the dot is refreshed
            // once per batch.
            for (EMMessage message : messages) {
                MobHelper.getInstance().getNotifier().vibrateAndPlayTone(message);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateDotByIM();
                }
            });
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateDotByIM();
                }
            });
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateDotByIM();
                }
            });
        }
    };
    EMClientListener clientListener = new EMClientListener() {
        @Override
        public void onMigrate2x(boolean success) {
            // The dot is refreshed only when migration succeeded.
            if (success) {
                updateDotByIM();
            }
        }
    };
}
