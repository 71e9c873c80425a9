/*
 * Base fragment that wraps a subclass layout in a shared shell holding a swipe-refresh layout, a
 * subtitle bar and a lazily inflated empty-state view. onCreateView inflates the shell, looks up
 * its views, adds the subclass layout to the content frame at full size and then calls initView.
 * onActivityCreated wires the refresh colours and listener before calling initNewLogic. The show
 * methods hide the content and switch the empty view to loading, no-data or network-error state,
 * and hiddenEmptyView reverses this. A pull to refresh calls refreshData.
 */
package com.brivomex.fashionshow.publicaudience.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivomex.fashionshow.baselib.base.BaseFragment;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.baselib.widget.EFEmptyView;
import com.brivomex.fashionshow.publicaudience.R;
import com.zhy.autolayout.AutoFrameLayout;

public abstract class EFBaseDataFragment extends BaseFragment {


    /**
     * Set in onAttach and used to inflate the content and read colours, so it is only valid once
     * the fragment is attached.
     */
    public Context mContext;
    private View mRootView;
    private FrameLayout mFrameContent;
    private ViewStub mViewStub;
    private EFEmptyView mEmptyView;
    private TextView mSubTitleName;
    private AutoFrameLayout mSubTitleRoot;
    private SwipeRefreshLayout mRefreshLayout;
    private View mContentView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_fragment_root, container, false);
        initBaseView(view);
        // Inflated without a parent, so the root's own layout params are dropped; the match-parent
        // params on the next lines (-1 is MATCH_PARENT) take their place.
        mContentView = LayoutInflater.from(mContext).inflate(layoutResId(), null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        mFrameContent.addView(mContentView, layoutParams);
        // Receives the shell root, not the content view, but the content is already attached, so
        // subclass ids can be found through it.
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so mRefreshLayout is already set here.
        initRefreshLayout();
        initNewLogic();
    }

    private void initRefreshLayout() {
        // The refresh spinner cycles through these two colours: the configured theme colour and
        // colorPrimaryDark.
        mRefreshLayout.setColorSchemeColors(ThemeConfig.getConfigThemeColor()
                , mContext.getResources().getColor(R.color.colorPrimaryDark));
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    public void showRefreshView() {
        // Hiding the empty view also makes the content visible again before the spinner shows.
        hiddenEmptyView();
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
    }

    public void closeRefreshView() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    private void initBaseView(View view) {
        mRootView = view.findViewById(R.id.base_fragment_root_view);
        mFrameContent = (FrameLayout) view.findViewById(R.id.base_fl_content);
        mViewStub = (ViewStub) view.findViewById(R.id.base_fragment_empty);
        mSubTitleRoot = (AutoFrameLayout) view.findViewById(R.id.base_subtitle_root);
        mSubTitleName = (TextView) view.findViewById(R.id.base_subtitle_name);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.base_fragment_refresh);
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * 初始化SubTitleName
     */
    public void initSubTitleName(String title) {
        // A null or empty title leaves the subtitle bar exactly as it was.
        if (!TextUtils.isEmpty(title)) {
            mSubTitleRoot.setVisibility(View.VISIBLE);
            mSubTitleName.setText(title);
        }
    }

    /**
     * 初始化SubTitleName
     */
    public void initSubTitleName(View title) {
        if (title == null) {
            return;
        }
        //隐藏默认的title
        setSubTitleEnable(false);
        mSubTitleRoot.setVisibility(View.VISIBLE);
        // Clears whatever the bar held, so only the given view is left in it.
        mSubTitleRoot.removeAllViews();
        // A view can have only one parent; adding it while still attached elsewhere would throw
        // IllegalStateException.
        if (title.getParent() != null) {
            ((ViewGroup) title.getParent()).removeView(title);
        }

        mSubTitleRoot.addView(title);
    }

    public void setSubTitleEnable(boolean isEnable) {
        ensureEmptyView();
        mEmptyView.setHasSubTitle(false);
    }

    /**
     * A ViewStub can be inflated once only, so the result is cached and every later call reuses it
     * instead of inflating again.
     */
    private void ensureEmptyView() {
        if (mEmptyView == null)
            mEmptyView = (EFEmptyView) mViewStub.inflate();
    }

    /**
     * The int type is passed straight to EFEmptyView.showType.
     */
    public void showEmptyView(int type) {
        ensureEmptyView();
        mEmptyView.showType(type);
    }

    public void showLoadingView() {
        ensureEmptyView();
        // The content is hidden so that only the state view shows; hiddenEmptyView makes it
        // visible again.
        mContentView.setVisibility(View.GONE);
        showEmptyView(14);
    }

    public void showNoneDataView() {
        ensureEmptyView();
        mContentView.setVisibility(View.GONE);
        showEmptyView(11);
    }

    public void showNoneDataView(String info) {
        ensureEmptyView();
        mContentView.setVisibility(View.GONE);
        mEmptyView.showNoneData(info);
    }

    /**
     * The listener goes to the empty view's network-error state, which gives subclasses a way to
     * react there.
     */
    public void showNetErrorView(View.OnClickListener listener) {
        ensureEmptyView();
        mContentView.setVisibility(View.GONE);
        mEmptyView.showNetworkError(listener);
    }

    /**
     * This inflates the empty view if needed, even if it was never shown.
     */
    public void hiddenEmptyView() {
        ensureEmptyView();
        mEmptyView.hidden();
        mContentView.setVisibility(View.VISIBLE);
    }

    /**
     * Layout inflated into the content frame by onCreateView.
     */
    public abstract int layoutResId();

    /**
     * Called at the end of onCreateView, with the content already attached.
     */
    public abstract void initView(View view);

    /**
     * Called from onActivityCreated after the refresh layout is set up.
     */
    public abstract void initNewLogic();

    /**
     * 下拉刷新，重新加载数据
     */
    public abstract void refreshData();
}
