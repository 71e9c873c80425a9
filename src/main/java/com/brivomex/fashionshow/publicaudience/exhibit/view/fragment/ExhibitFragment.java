/*
 * Shows a paged list of exhibits that the user can switch between a one-column list and a
 * two-column grid, with pull-to-refresh, load-more, a filter and toolbar actions. Setup runs in
 * onActivityCreated, which builds the layout managers and presenter, starts the first load and
 * sets up the retry and refresh listeners. The presenter reports back through the onLoad...
 * callbacks, which fill or extend the shared adapter, advance mCurPageIndex and update the count
 * text. Filter results arrive through onAction from MainActivity and restart paging from the first
 * page with the chosen ids, which loadDataFromServer reuses for refresh, retry and load-more.
 * onDestroyView drops the adapter and filter state, so the next view starts from an empty linear
 * list.
 */
package com.brivomex.fashionshow.publicaudience.exhibit.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.fashionshow.baselib.data.local.shareprefer.SharePreferenceUtil;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.FragmentUtils;
import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.baselib.utils.NetUtil;
import com.brivomex.fashionshow.baselib.utils.TCommonUtils;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.baselib.widget.EFEmptyView;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseFragment;
import com.brivomex.fashionshow.publicaudience.config.AppConfig;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.exhibit.ExhibitContract;
import com.brivomex.fashionshow.publicaudience.exhibit.adapter.ExhibitGridAdapter;
import com.brivomex.fashionshow.publicaudience.exhibit.adapter.ExhibitLinearAdapter;
import com.brivomex.fashionshow.publicaudience.exhibit.presenter.ExhibitPresenter;
import com.brivomex.fashionshow.publicaudience.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.fashionshow.publicaudience.export.view.ExportDataActivity;
import com.brivomex.fashionshow.publicaudience.filter.view.FilterActivity;
import com.brivomex.fashionshow.publicaudience.main.IOnToolbarActionListener;
import com.brivomex.fashionshow.publicaudience.main.view.MainActivity;
import com.brivomex.fashionshow.publicaudience.model.response.HomeRecommendExhibit;
import com.brivomex.fashionshow.publicaudience.utils.DotViewUtils;
import com.brivomex.fashionshow.publicaudience.utils.ListUtils;
import com.brivomex.fashionshow.publicaudience.utils.stat.StatHelper;
import com.brivomex.fashionshow.publicaudience.widget.popwindow.GuideHintPop;
import com.brivomex.statistics.helper.StatSwitchFragmentHelper;
import com.flyco.tablayout.widget.MsgView;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 展品列表Fragment
 */

public class ExhibitFragment extends EFBaseFragment implements IOnToolbarActionListener, ExhibitContract.IExhibitView {

    @BindView(R.id.srl_exhibit_refresh)
    SwipeRefreshLayout mRefreshView;

    @BindView(R.id.iv_main_tool_scan)
    TextView mImgToolScan;

    @BindView(R.id.iv_main_tool_search)
    TextView mImgToolSearch;

    @BindView(R.id.tv_main_tool_tips)
    TextView mTextExhibitionName;

    @BindView(R.id.iv_main_tool_export)
    TextView mImgToolExport;

    @BindView(R.id.tv_main_exhibit_count)
    TextView mTextCount;

    @BindView(R.id.iv_main_tool_filter)
    TextView mImgToolFilter;

    @BindView(R.id.rv_exhibit_content)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_exhibit_show_type)
    ImageView mImageShowType;

    @BindView(R.id.mv_filter_used)
    MsgView mFilterDotView;

    @BindView(R.id.ev_exhibit_state_view)
    EFEmptyView mEmptyView;

    @BindString(R.string.exhibit_count_statistics)
    String mExhibitStat;

    @BindString(R.string.toast_none_netword_has_cache)
    String mNetWorkUnused;

    @BindString(R.string.toast_nouse)
    String mNoneNetWorkStr;

    @BindView(R.id.ll_exhibit_root)
    AutoLinearLayout llExhibitRoot;

    /**
     * Current layout mode, starting as RECYCLER_TYPE_LINEAR; the show-type button flips it and
     * picks which adapter to rebuild.
     */
    private int mCurRecyclerType = 1;

    private Unbinder mUnbinder;

    /**
     * Next page to request. Refresh, retry and a new filter set it back to PAGE_START_INDEX, and
     * each successful load that is not at the end advances it, so after a first load of page 1 the
     * next load-more asks for page 2.
     */
    private int mCurPageIndex = 1;

    private List<HomeRecommendExhibit> mDataSource;
    
    public static final int PAGE_START_INDEX = 1;

    private ExhibitContract.Presenter mPresenter;

    private GridLayoutManager mGridLayoutManager;

    private BaseQuickAdapter mAdapter;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Filter ids from the last filter result; sent with every server load and export, and empty or
     * null means no filter.
     */
    private String mFilterIds;

    private UserInfo mUserInfo;

    /* Recycler的展现类型 列表View*/
    public static final int RECYCLER_TYPE_LINEAR = 1;

    /* Recycler的展现类型 表格View*/
    public static final int RECYCLER_TYPE_GRID = 2;

    /**
     * Spacing for the two-column grid; it is added when switching to grid and removed when
     * switching back, so it is on the list only in grid mode.
     */
    GridSpacingItemDecoration divider;

    private StatSwitchFragmentHelper mStatHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_exhibit, container, false);
        // Binding must happen before any @BindView field is used; the Unbinder is released in
        // onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);

        // Registering here lets MainActivity deliver filter results to onAction; the listener is
        // removed again in onDestroyView.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).addToolbarActionListener(this);
        }
        return view;
    }

    @Override
    public void initData() {

    }
    Handler mHandler = new Handler();
    /**
     * Read once when the fragment instance is created and reused for every detail-click statistic.
     */
    private String mPersonId = StatHelper.getPersonId();
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: initView creates mPresenter, which initLogic needs for the first request,
        // and initEvent attaches listeners to views already bound.
        initView();
        initExhibitData();
        initLogic();
        initEvent();
        resetFilterDot();
        showGuideHintView();
    }

    private void showGuideHintView() {
        // The guide popup is shown only while the "guide_exhibit" preference is false, defaulting
        // to false when the key is missing.
        boolean bol = (boolean) SharePreferenceUtil.getParam(getContext(), "guide_exhibit", false);
        if (!bol) {
            final GuideHintPop mPop = new GuideHintPop(getActivity(), GuideHintPop.GUIDE_EXHIBIT);
            // Posting defers the popup to a later message on the main looper, so it is shown after
            // this lifecycle callback returns and llExhibitRoot can serve as its anchor.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mPop.showGuidePop(llExhibitRoot);
                }
            });
        }
    }

    private void initEvent() {
        // 空布局重试按钮点击
        mEmptyView.setOnRetryClickListener(new EFEmptyView.OnRetryClickListener() {
            @Override
            public void onRetryClick(View view) {
                // Retry goes back to the first page so the reload replaces, not extends, the list;
                // without a network only a toast is shown and the empty view keeps its state.
                if (NetUtil.isNetworkConnected(mContext)) {
                    mEmptyView.showLoading();
                    mCurPageIndex = PAGE_START_INDEX;
                    loadDataFromServer();
                } else {
                    showToast(mNoneNetWorkStr);
                }
            }
        });
        // 下拉刷新
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no network the spinner is stopped at once, because no load will run to call
                // setRefreshOver.
                if (NetUtil.isNetworkConnected(mContext) ) {
                    mCurPageIndex = PAGE_START_INDEX;
                    loadDataFromServer();
                } else{
                    mRefreshView.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 重置筛选红点显示状态
     */
    private void resetFilterDot() {

        // The dot is only updated when hosted by MainActivity; a non-empty mFilterIds means a
        // filter is active and the dot shows.
        if (mContext != null && mContext instanceof MainActivity) {

            if (TextUtils.isEmpty(mFilterIds)) {
                if (mFilterDotView != null) {
                    mFilterDotView.setVisibility(View.GONE);
                }
            } else {
                LogUtils.d("显示红点提示:" + mFilterIds);
                DotViewUtils.show(mFilterDotView, 0);
            }
        }
    }

    private void loadDataFromServer() {

        // Sends the current page and filter; the result comes back through onLoadFirstDataSuccess,
        // onLoadMoreDataSuccess or onLoadDataFailed.
        mPresenter.getDataByTags(mCurPageIndex, mFilterIds);

    }

    private void initView() {

        // Linear
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Grid
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);

        mRecyclerView.setHasFixedSize(true);

        //loading mPresenter
        mPresenter = new ExhibitPresenter((ExhibitContract.IExhibitView) this);

        // The spinner cycles between the theme color and colorPrimaryDark.
        mRefreshView.setColorSchemeColors(ThemeConfig.getConfigThemeColor(), mContext.getResources().getColor(R.color.colorPrimaryDark));
    }

    private void initExhibitData() {

        mTextExhibitionName.setVisibility(View.INVISIBLE);

        // The export button stays hidden unless AppConfig enables export.
        if (!AppConfig.isExportEnable()) { // 不展示导出按钮
            mImgToolExport.setVisibility(View.GONE);
        }

    }

    private void initLogic() {
        mDataSource = new ArrayList<>();
        divider = new GridSpacingItemDecoration(2, AppUtil.dip2px(getActivity(), 6), false);
        // The first request starts from page 1 with the loading view shown until a callback hides
        // it or shows an empty or error state.
        mEmptyView.showLoading();
        mPresenter.getData(mCurPageIndex, true);
        if (mRefreshView != null) {
            // Posted so setRefreshing runs after the layout pass; the spinner is stopped in
            // setRefreshOver by the load callbacks.
            mRefreshView.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshView.setRefreshing(true);
                }
            });
        }
        //获取用户实体
        mUserInfo = GreenDaoManager.getInstance().getSession()
                .getUserInfoDao().queryBuilder().build().unique();

        mStatHelper = new StatSwitchFragmentHelper("productlist");
    }

    /**
     * 适配器公共部分代码
     */
    private void adapterEvent() {


        // Load-more reuses mCurPageIndex as already advanced by the previous success, so it
        // fetches the following page with the same filter.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                loadDataFromServer();

            }
        }, mRecyclerView);

        // Item Click
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only HomeRecommendExhibit rows with a non-empty target id open the detail page;
                // other rows do nothing.
                Object obj = mAdapter.getData().get(position);
                if (obj instanceof HomeRecommendExhibit) {
                    HomeRecommendExhibit exhibit = (HomeRecommendExhibit) obj;
                    String actorId = exhibit.getTargetID();
                    if (TextUtils.isEmpty(actorId)) {
                        return;
                    }
                    StatHelper.clickExhibitListDetail(mContext, mPersonId, actorId);
                    ExhibitDetailActivity.Entry entry = new ExhibitDetailActivity.Entry();
                    entry.imUserName = exhibit.getImUserName();
                    entry.productId = exhibit.getProductId();
                    entry.actorName = exhibit.getActorName();
                    entry.exhId = "7b7cb5b44b6f40fe8b318bca34738d8d";
                    entry.actorId = exhibit.getActorId();
                    entry.atrLogo = exhibit.getAtrLogo();
                    entry.pdtIntro = exhibit.getPdtIntro();
                    entry.productName = exhibit.getProductName();
                    entry.productUrl = exhibit.getFormatUrl();
                    // personId is left unset when no local user is stored.
                    if(mUserInfo!= null) {
                        entry.personId = mUserInfo.getId();
                      }
                    ExhibitDetailActivity.start(mContext, entry);
                }
            }

        });
    }

    private void showGridAdapter() {

        // The current rows are carried over into the new adapter so switching layout keeps the
        // loaded data; with no adapter yet an empty list is used.
        List datas = mAdapter != null ? mAdapter.getData() : new ArrayList<HomeRecommendExhibit>();

        mAdapter = new ExhibitGridAdapter(datas);

        mAdapter.openLoadAnimation();
        mAdapter.enableLoadMoreEndClick(true);
        mAdapter.setEnableLoadMore(true);

        //--------------------------恢复网格分割线
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setAdapter(mAdapter);

        // Listeners belong to the adapter instance, so they must be attached again after every
        // rebuild.
        adapterEvent();
    }

    private void showLinearAdapter() {

        // Same carry-over as the grid path; this is also the path that creates the first adapter
        // when data arrives.
        List datas = mAdapter != null ? mAdapter.getData() : new ArrayList<HomeRecommendExhibit>();

        mAdapter = new ExhibitLinearAdapter(datas);

        mAdapter.openLoadAnimation();
        mAdapter.enableLoadMoreEndClick(true);
        mAdapter.setEnableLoadMore(true);

        //--------------------------取消网格分割线
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Removing the grid spacing keeps the linear rows without the two-column gaps.
        mRecyclerView.removeItemDecoration(divider);
        mRecyclerView.setAdapter(mAdapter);

        adapterEvent();
    }

    @OnClick(R.id.iv_exhibit_show_type)
    public void onClickEvent(View view) {

        // Switching is ignored until some data is loaded, so the first tap after data arrives
        // turns the default list into a grid.
        if (mAdapter == null || ListUtils.isEmpty(mAdapter.getData())) {
            return ;
        }

        if (mCurRecyclerType == RECYCLER_TYPE_GRID) {
            showLinearAdapter();
            mCurRecyclerType = RECYCLER_TYPE_LINEAR;
            mImageShowType.setImageResource(R.drawable.zpllb_pblqh_icon);
        } else {
            showGridAdapter();
            mImageShowType.setImageResource(R.drawable.zplb_lbqh_icon);

            mCurRecyclerType = RECYCLER_TYPE_GRID;
        }
    }

    @OnClick(R.id.iv_main_tool_scan)
    public void onScanClick(View view) {

        // Scan, search and filter are all handled by MainActivity; in any other host these buttons
        // do nothing.
        if (mContext == null) {
            return;
        }

        if (mContext instanceof MainActivity) {

            ((MainActivity) mContext).handleScan();
        }
    }

    /**
     * 点击导出按钮
     */
    @OnClick(R.id.iv_main_tool_export)
    public void onExportClick(View view) {

        // A quick second tap is dropped so the export screen is not opened twice.
        if (AppUtil.isFastClick()) { // 防止连续点击重复导出
            return;
        }

        if (!TCommonUtils.checkNetWork(mContext)) { //判断是否有网络
            return;
        }

        // The active filter ids are passed to the export screen as "productId"; before any filter
        // this is null or empty.
        String mProductId = mFilterIds;

        Intent exportIntent = new Intent(mContext, ExportDataActivity.class);
        exportIntent.putExtra("pageType", ExportDataActivity.PAGE_EXHIBIT);
        exportIntent.putExtra("productId", mProductId);

        startActivity(exportIntent);

    }

    /**
     * 点击搜索按钮
     */
    @OnClick(R.id.iv_main_tool_search)
    public void onSearchClick(View view) {

        if (mContext == null) {
            return;
        }

        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).handleSearch();
        }
    }


    @OnClick(R.id.iv_main_tool_filter)
    public void onHandleFilter(View view) {

        if (mContext == null) {
            return;
        }

        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).handleFilter();
        }
    }

    /**
     * 设置展品数量
     *
     * @param count
     */
    private void setCount(int count) {

        // The count is formatted into the localized template, so 20 rows put "20" into its
        // placeholder.
        mTextCount.setText(String.format(mExhibitStat, String.valueOf(count)));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Filter state may have changed while the page was off screen, so the dot is refreshed
        // each time it becomes visible.
        if (isVisibleToUser) {
            resetFilterDot();
        }
    }

    /**
     * 筛选条件返回
     * @param tag
     * @param id
     * @param result
     */
    @Override
    public void onAction(String tag, int id, String result) {

        // Only results tagged "Exhibits" from the filter button apply; the list reloads from the
        // first page with the new ids and the dot is updated to match.
        if(!TextUtils.isEmpty(tag) && tag.equals("Exhibits") && id == R.id.iv_main_tool_filter) {
            mFilterIds = result;
            mCurPageIndex = PAGE_START_INDEX;
            mPresenter.getDataByTags(mCurPageIndex, result);
            resetFilterDot();
        }
    }

    /**
     * 结束刷新
     */
    private void setRefreshOver() {

        if (mRefreshView != null)
            mRefreshView.setRefreshing(false);
    }

    @Override
    public void onLoadFirstDataEmpty(boolean isUseCache) {

        // The spinner is stopped before the detach check so it never keeps spinning.
        setRefreshOver();

        if (FragmentUtils.isDetached(this)) {
            return;
        }

        // The no-data view is shown only for a network result; an empty cache result leaves the
        // loading view in place while the network load continues.
        if (!isUseCache) {
            mEmptyView.showNoneData();
        }

        setCount(0);
    }

    /**
     * 隐藏空布局
     */
    private void hiddenEmptyView() {

        if (mEmptyView != null) {

            mEmptyView.hidden();

        }
    }

    @Override
    public void onLoadFirstDataSuccess(boolean isEnd, boolean noMoreData, Collection collection) {

        setRefreshOver();
        hiddenEmptyView();

        if (FragmentUtils.isDetached(this)) {
            return;
        }

        // The first data to arrive creates the adapter in linear mode.
        if (mAdapter == null) {
            showLinearAdapter();
        }

        // 添加到集合中
        Collection productList = com.brivomex.fashionshow.baselib.utils.ListUtils.filterNull(collection);
        mAdapter.setNewData((List) productList);

        // The load-more footer stays open only when isEnd is false and noMoreData is true; both
        // other cases end it.
        if (isEnd) {
            mAdapter.loadMoreEnd(true);
        } else if (noMoreData) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
        }

        // The page index advances only when isEnd is false, so a later load-more asks for the page
        // after this one.
        if (!isEnd) {
            mCurPageIndex++;
        }

        setCount(mAdapter.getData().size());
    }

    /**
     * 加载更多数据
     *
     * @param noMoreData
     */
    @Override
    public void onLoadMoreDataSuccess(int result, boolean noMoreData, Collection collection) {

        setRefreshOver();
        hiddenEmptyView();

        if (FragmentUtils.isDetached(this)) {
            return;
        }

        // Null entries are dropped before appending.
        Collection productList = com.brivomex.fashionshow.baselib.utils.ListUtils.filterNull(collection);

        if (mAdapter == null) {
            showLinearAdapter();
        }
        // 添加新数据
        mAdapter.addData(productList);

        // noMoreData true keeps load-more open; false ends it with the footer shown.
        if (noMoreData) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
        }
        // 加载的页码数加一
        mCurPageIndex++;

        // The count reflects all rows in the adapter, not just this page.
        setCount(mAdapter.getData().size());
    }

    /**
     * @param isCache     是否为读取缓存
     * @param page        页码
     * @param isFirstPage 是否是第一页
     * @param msg         异常信息
     */
    @Override
    public void onLoadDataFailed(boolean isCache, int page, boolean isFirstPage, String msg) {

        // Cache read failures are ignored completely, including the spinner, since a network
        // result follows.
        if (isCache) {
            return;
        }

        setRefreshOver();

        if (FragmentUtils.isDetached(this)) {
            return;
        }

        if (isFirstPage) {

            // An error view replaces the list only when nothing is shown; otherwise existing rows
            // stay and a toast uses msg or the cached-data text.
            if (mAdapter == null || ListUtils.isEmpty(mAdapter.getData())) {
                if(mEmptyView != null) {
                    final String message = msg;
                    mEmptyView.showNetworkError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Retry reuses mCurPageIndex, which a failed first-page load left
                            // unchanged.
                            if (NetUtil.isNetworkConnected(mContext)) {
                                mEmptyView.showLoading();
                                loadDataFromServer();
                            } else {
                                showToast(TextUtils.isEmpty(message) ? mNoneNetWorkStr : message);
                            }
                        }
                    });
                }
            } else {
                showToast(TextUtils.isEmpty(msg) ? mNetWorkUnused : msg);
            }

        } else {
            // A failed later page marks load-more as failed, so the rows already shown stay.
            if (mAdapter != null) {
                mAdapter.loadMoreFail();
            }
        }

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The statistics helper tracks this page's visible time through resume, pause and hide
        // changes.
        mStatHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mStatHelper.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mStatHelper.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Dropping the adapter makes the next load rebuild a linear adapter from an empty list,
        // and paging restarts at page 1.
        mAdapter = null;
        mCurPageIndex = PAGE_START_INDEX;

        // 删除监听
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).removeToolbarActionListener(this);
        }

        // Filter selections for the product list and the local filter ids are cleared together, so
        // the next view starts unfiltered.
        FilterActivity.clear("PRODUCT_LIST");
        mFilterIds = "";
    }
}
