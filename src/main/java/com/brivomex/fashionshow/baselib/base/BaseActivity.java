/*
 * Base screen for the app. onCreate installs a custom layout factory, registers the activity with
 * ActivityCollector and checks connectivity once. setContentView wraps each subclass layout in a
 * shared root holding a toolbar, a subtitle area and a lazily inflated EFEmptyView. The show
 * methods switch between the subclass content and the empty view by toggling the content's
 * visibility, and every initToolbar overload goes through resetToolbar. setContentView must run
 * before any toolbar, subtitle or empty-view method, since those use the views it looks up.
 */
package com.brivomex.fashionshow.baselib.base;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.LayoutInflaterCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivomex.fashionshow.baselib.R;
import com.brivomex.fashionshow.baselib.receiver.NetReceiver;
import com.brivomex.fashionshow.baselib.utils.ActivityCollector;
import com.brivomex.fashionshow.baselib.utils.MPermissionUtils;
import com.brivomex.fashionshow.baselib.utils.NetUtil;
import com.brivomex.fashionshow.baselib.utils.StatusBarUtils;
import com.brivomex.fashionshow.baselib.utils.TUtils;
import com.brivomex.fashionshow.baselib.widget.EFEmptyView;
import com.brivomex.fashionshow.baselib.widget.ThemeLayoutFactory;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Implements NetReceiver.NetEvent so the receiver can report connectivity changes through
 * onNetChange.
 */
public abstract class BaseActivity extends AutoLayoutActivity implements NetReceiver.NetEvent {

    /**
     * 子类的内容页面
     */
    private ViewGroup mContentView;

    /**
     * 网络服务
     */
    private NetReceiver mNetReceiver;
    /**
     * Weak so it does not keep a finished activity alive, and each onCreate overwrites it with the
     * newest activity.
     */
    public static WeakReference<NetReceiver.NetEvent> sNetEvent;
    private FrameLayout mFrameContent;
    private View mRootView;
    /**
     * Shared by all activities, and null means no status has been recorded yet.
     */
    public static Boolean sIsNetWorkConnected;
    private ViewStub mViewStub;
    private EFEmptyView mEmptyView;
    private Toolbar mToolbar;
    private AppBarLayout mAppBarLayout;
    private TextView mTextTitle;
    private AutoRelativeLayout mRelativeToolRoot;
    private AutoFrameLayout mSubTitleRoot;
    private TextView mSubTitleName;
    /**
     * The custom view currently in the toolbar root, kept so the next initToolbar call can remove
     * it first.
     */
    private View mCurToolbarView;
    /**
     * Created lazily by startProgressDialog and set back to null by stopProgressDialog.
     */
    private ProgressDialog mProgressDialog = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, since a LayoutInflater accepts a factory only once and
        // AppCompat installs its own during onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // 使用自定义的布局工厂
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new ThemeLayoutFactory(getDelegate()));

        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy so ActivityCollector.finishAll can close every
        // open screen.
        ActivityCollector.addActivity(this);
        sNetEvent = new WeakReference<NetReceiver.NetEvent>(this);


        inspectNet();

    }


    /**
     * 以下代码为 base代码块   这里包括全局状态栏
     *
     */

    /**
     * 这里是子类的内容页面
     *
     * @param layoutResID 页面xml
     */
    @Override
    public void setContentView(int layoutResID) {
        // The shared root is inflated first, and the subclass layout is then placed inside its
        // base_fl_content frame.
        super.setContentView(R.layout.base_activity_root);
        // Lookups must follow the root inflation, because findViewById only finds views already in
        // the window.
        initBaseView();
        // Inflated without a parent, and it gets its match-parent params when added to the frame
        // below.
        mContentView = (ViewGroup) View.inflate(this, layoutResID, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        //加入fragmentLayout中
        mFrameContent.addView(mContentView, params);
        // Every screen starts with a white status bar in light mode, and initThemeColor can change
        // the color later.
        StatusBarUtils.setWindowStatusBarColor(this , Color.WHITE);
        StatusBarUtils.setLightMode(this);

    }

    private void initBaseView() {

        mFrameContent = (FrameLayout) findViewById(R.id.base_fl_content);
        mRootView = findViewById(R.id.base_root_view);
        mViewStub = (ViewStub) findViewById(R.id.base_vs_empty);
        mToolbar = (Toolbar) findViewById(R.id.base_toolbar);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.base_appbar_root);
        mTextTitle = (TextView) findViewById(R.id.base_tv_toolbar_title);
        mRelativeToolRoot = (AutoRelativeLayout) findViewById(R.id.base_arl_toolbar_root);
        mSubTitleRoot = (AutoFrameLayout) findViewById(R.id.base_subtitle_root);
        mSubTitleName = (TextView) findViewById(R.id.base_subtitle_name);
    }

    /**
     * 是否有网络
     */
    public void inspectNet() {
        // Only the first check in the process queries NetUtil, and later activities reuse the
        // static value until onNetChange updates it.
        if (sIsNetWorkConnected == null) {
            //todo  这里有个暴露   要注意  例如刚进入app掉网络  或者没有网络时 进入app
            new NetUtil();
            this.sIsNetWorkConnected = NetUtil.isNetworkConnected(this);
        }
    }
    // 在 调用此方法前先初始化 toolBar

    public void setScrollFlag(int scrollFlag) {
        // The cast works only while the toolbar's layout params are AppBarLayout params.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mToolbar.getLayoutParams();

        params.setScrollFlags(scrollFlag);
    }

    /**
     * toolbar  作为 滚动的一部分  列表上滑显示一部分 到不可见  下拉一部分显示   在向下到不可见 这样的
     */
    public void setToolBarScroll() {
        // A hidden toolbar keeps its current flags. With SCROLL and ENTER_ALWAYS, a visible
        // toolbar scrolls off with the list and returns on any downward scroll.
        if (mToolbar.getVisibility() == View.VISIBLE)
            setScrollFlag(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    /**
     *    获得中层Activity XML的根节点
     */

    public View getRootView() {
        return mRootView;
    }

    /**
     * 注册广播
     */
    protected void registReceiver() {
        // Subclasses opt in by calling this, and onDestroy unregisters only when it was called.
        mNetReceiver = new NetReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetReceiver, filter);
    }

    @Override
    public void onNetChange(int netMobile) {
        // -1 is the only value treated as disconnected, and any other value counts as connected.
        if (netMobile == -1) {
            sIsNetWorkConnected = false;
        } else {
            sIsNetWorkConnected = true;
        }
        //网络状态改变方法
        initNetChangeData();

    }

    /**
     * 子类重写的方法  网络改变后操作
     */
    public void initNetChangeData() {

    }

    /**
     * 免费   设置是否含有副标题 并且局域的节点不应该为Null 并且因为是复用  是否需要要设置标记  b
     *
     * @param b true 默认为普通复用  false 为非复用
     */
    public void setSubTitleEnable(boolean b) {
        // Inflates the empty view if needed, because the subtitle flag lives on EFEmptyView.
        ensureEmptyView();
        // 更换标题复用显示
        mEmptyView.setHasSubTitle(b);
    }

    /**
     * 免费   lazy  加载ViewStub
     */
    private void ensureEmptyView() {
        if (mEmptyView == null) {
            // A ViewStub can inflate only once, so the inflated view is kept in mEmptyView and
            // reused afterwards.
            mEmptyView = (EFEmptyView) mViewStub.inflate();
        }
    }

    /**
     * 免费  展示行为是在 ViewStub  defaultActivity 为普通页面
     *
     * @param type 复用页面
     */
    public void showEmptyView(int type) {
        ensureEmptyView();
        mEmptyView.showType(type);
        // Hides the subclass content so only the empty view shows, and hiddenEmptyView reverses
        // this.
        mContentView.setVisibility(View.GONE);
    }

    /**
     * 免费  展示点击事件
     *
     * @param listener 点击事件
     */
    public void setRetryListener(EFEmptyView.OnRetryClickListener listener) {
        ensureEmptyView();

        mEmptyView.setOnRetryClickListener(listener);
    }

    /**
     * 免费  Load 页面
     */
    public void showLoadingView() {
        ensureEmptyView();
        // The loading state is EFEmptyView type code 14.
        showEmptyView(14);
        mContentView.setVisibility(View.GONE);
    }

    /**
     * 免费  空白页面
     */
    public void showNoneDataView() {
        ensureEmptyView();
        // The no-data state is EFEmptyView type code 11.
        showEmptyView(11);
        mContentView.setVisibility(View.GONE);
    }

    /**
     * 免费  返回子类的内容页面
     *
     * @return
     */
    public View getContentView() {
        return mContentView;
    }

    /**
     * 免费  空白页 自定义内容 并且调用
     *
     * @param name
     */
    public void showNoneDataView(String name) {
        ensureEmptyView();
        mEmptyView.showNoneData(name);
        mContentView.setVisibility(View.GONE);
    }

    /**
     * 免费  展示默认的网络错误
     *
     * @param listener
     */
    public void showNetErrorView(View.OnClickListener listener) {
        ensureEmptyView();
        mEmptyView.showNetworkError(listener);
        mContentView.setVisibility(View.GONE);
    }

    /**
     * 免费 展示自定义的内容+点击事件
     *
     * @param content
     * @param listener
     */
    public void showNetErrorView(String content, View.OnClickListener listener) {
        // A null or empty content string falls back to the default network error view.
        if (TextUtils.isEmpty(content)) {
            showNetErrorView(listener);
            return;
        }
        ensureEmptyView();
        mEmptyView.showNetworkError(content, listener);
        mContentView.setVisibility(View.GONE);
    }

    /**
     * 隐藏  handle
     */
    public void hiddenEmptyView() {
        // Inflates the stub if needed even when nothing was shown, then makes the subclass content
        // visible again.
        ensureEmptyView();
        mEmptyView.hidden();
        mContentView.setVisibility(View.VISIBLE);
    }

    /**
     * 免费   activity 跳转
     */
    public void SkipActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * 准备  网络加载
     *
     * @param content
     */
    public void startProgressDialog(String content) {
        // The message is applied only when the dialog is created, so a later call gets no new text
        // while the old dialog is still kept.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(content);
        }
        // Nothing is shown while the activity is finishing, but the dialog object is still kept.
        if (!isFinishing()) {
            mProgressDialog.show();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * 停止 网络加载
     */
    public void stopProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Cleared so the next startProgressDialog builds a fresh dialog with its own message.
            mProgressDialog = null;
        }
    }

    /**
     * 展示Toast
     *
     * @param message
     */
    public void showToast(String message) {
        TUtils.showToast(getApplicationContext(), message);
    }

    /**
     * 初始化Toolbar
     * 注意，在初始化Toolbar前，请先隐藏系统ActionBar
     *
     * @param drawable 返回按钮icon　为０代表默认
     * @param title
     * @return Toolbar
     */
    public Toolbar initToolbar(int drawable, String title, Boolean isShowBack) {
        resetToolbar(drawable, isShowBack);
        // A null or empty title leaves the title view's text and visibility unchanged.
        if (!TextUtils.isEmpty(title)) {
            mTextTitle.setText(title);
            mTextTitle.setVisibility(View.VISIBLE);
        }
        return mToolbar;
    }

    /**
     * @param drawable
     * @param title
     * @param color
     * @param isShowBack
     * @return
     */
    public Toolbar initToolbar(int drawable, String title, int color, Boolean isShowBack) {
        resetToolbar(drawable, isShowBack);
        if (!TextUtils.isEmpty(title)) {
            mTextTitle.setText(title);
            mTextTitle.setVisibility(View.VISIBLE);
            // A color of 0 keeps the current title text color.
            if (color != 0) mTextTitle.setTextColor(color);
        }
        return mToolbar;
    }

    public Toolbar initToolbar(int drawable, View toolbarView, boolean isShowBack) {
        return initToolbar(drawable, toolbarView, isShowBack, false);
    }

    /**
     * @param drawable
     * @param toolbarView
     * @param isShowBack         显示返回按钮
     * @param isChangeTitleColor
     * @return
     */
    public Toolbar initToolbar(int drawable, View toolbarView, boolean isShowBack, boolean isChangeTitleColor) {

        resetToolbar(drawable, isShowBack);
        // Removes the earlier custom view so repeated calls do not stack views in the toolbar
        // root.
        if (mCurToolbarView != null) {
            mRelativeToolRoot.removeView(mCurToolbarView);
        }
        if (toolbarView != null) {
            // A view can have only one parent, so it is detached from any earlier parent before
            // being added.
            if (toolbarView.getParent() != null) {
                ((ViewGroup) toolbarView.getParent()).removeView(toolbarView);
            }
            mCurToolbarView = toolbarView;
            mRelativeToolRoot.addView(toolbarView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // With no custom view, the default base_activity_title layout fills the toolbar root.
            mCurToolbarView = LayoutInflater.from(this).inflate(R.layout.base_activity_title, null);
            mRelativeToolRoot.addView(mCurToolbarView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        return mToolbar;
    }

    /**
     * 重新设定标题距离左边的距离
     *
     * @param padding 左边距离 ,-1时，不影响
     */
    public void resetToolbarLeftMargin(int padding) {
        // Negative values such as -1 are ignored, and so is a null toolbar.
        if (padding >= 0 && mToolbar != null) {
            mToolbar.setContentInsetStartWithNavigation(padding);
        }
    }

    /**
     * 给主题添加一个副标题
     *
     * @param subTitle 副标题
     */
    public void initSubTitleName(String subTitle) {
        if (!TextUtils.isEmpty(subTitle)) {
            // Sets the subtitle flag on the empty view before showing the subtitle area.
            setSubTitleEnable(true);
            mSubTitleRoot.setVisibility(View.VISIBLE);
            mSubTitleName.setText(subTitle);
        }
    }

    /**
     * 添加一个自定义子标题
     *
     * @param customSubView 注意自定义子标题里的内容
     */
    public void initSubTitleName(View customSubView) {
        // A null view leaves the subtitle area unchanged.
        if (customSubView == null)
            return;
        setSubTitleEnable(true);

        mSubTitleRoot.setVisibility(View.VISIBLE);
        // Clears earlier custom subtitle views so only the new one is shown.
        mSubTitleRoot.removeAllViews();
        if (customSubView.getParent() != null) {
            ((ViewGroup) customSubView.getParent()).removeView(customSubView);
        }
        mSubTitleRoot.addView(customSubView);
    }


    /**
     * 为不同场景修改不同界面的主题
     *
     * @param colorBar   顶部状态栏
     * @param colorFrame 内容区颜色
     */
    public void initThemeColor(int colorBar, int colorFrame) {
        // A 0 for either color leaves that part unchanged, and a nonzero bar color tints both the
        // toolbar and the status bar.
        if (colorBar != 0) {

            mToolbar.setBackgroundColor(colorBar);

            StatusBarUtils.setWindowStatusBarColor(this, colorBar);
        }
        if (colorFrame != 0)
            mFrameContent.setBackgroundColor(colorFrame);
    }


    /**
     * 　重置toolbar
     *
     * @param drawable
     * @param isShowBack
     */
    private void resetToolbar(int drawable, boolean isShowBack) {
        //设置　mToolbar标题
        mToolbar.setTitle("");
        //把ToolBar 视为actionBar
        setSupportActionBar(mToolbar);
        // False leaves home-as-up as it was; this method never turns it off.
        if (isShowBack) {
            ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // A drawable of 0 keeps the current navigation icon, while a custom icon also removes the
        // gap between the icon and the title.
        if (drawable != 0) {

            mToolbar.setNavigationIcon(drawable);  //消除默认 状态栏icon 与toobar的Margin  ;

            mToolbar.setContentInsetStartWithNavigation(0);
        }
        //手动设为可见
        if (mToolbar.getVisibility() != View.VISIBLE) {
            // Any initToolbar call re-shows a toolbar that hiddenToolBar had hidden.
            mToolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置toolbar的左边距 padding
     *
     * @param length
     */
    public void setToolbarPadding(int length) {
        // Sets only the left padding; top, right and bottom are reset to 0.
        mToolbar.setPadding(length, 0, 0, 0);
    }

    /**
     * 隐藏toolbar
     */
    public void hiddenToolBar() {
        mToolbar.setVisibility(View.GONE);
    }

    /**
     * 显示   toolBar  如果之前调用过隐藏就需要显示
     */
    public void showToolbar() {
        mToolbar.setVisibility(View.VISIBLE);
    }


    /**
     * The time of the last exit tap; starting at 0 means the first call always shows the toast.
     */
    private long mExitTime = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registReceiver was called.
        if (mNetReceiver != null)
            unregisterReceiver(mNetReceiver);
        ActivityCollector.removeActivity(this);
    }

    /**
     * 当activity 为homeactivity 时退出   判断两秒
     */
    public void exit() {
        // Example: a call at time t shows the toast and records t. A second call at t+1500
        // finishes every activity, while one at t+2500 shows the toast again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            ActivityCollector.finishAll();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go to MPermissionUtils before the default handling.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * app 是否在前台
     *
     * @return
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // A null process list is treated as not being in the foreground.
        if (appProcesses == null)
            return false;
        // True only when a process whose name equals the package name has foreground importance.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance
                    == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

}
