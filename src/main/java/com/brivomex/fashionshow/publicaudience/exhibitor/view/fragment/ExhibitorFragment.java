/*
 * Shows a paged, pull-to-refresh list of exhibitors inside the main screen, with toolbar buttons
 * for scan, search, filter and export and per-row invite and chat actions. The presenter created
 * in onCreateView fetches pages, and its callbacks (onLoadFirstDataSuccess, onLoadMoreDataSuccess,
 * onLoadFirstDataEmpty, onLoadDataFailed) fill the adapter and move mCurPage forward. mCurPage is
 * reset to PAGE_INDEX_START whenever a reload from the top starts. Filter ids that arrive through
 * onAction decide whether onLoadMoreRequested asks for plain pages or tag-filtered pages, and they
 * also drive the filter dot. onDestroyView undoes the bindings, receiver, presenter subscription,
 * toolbar listener and filter state that creation set up.
 */
package com.brivomex.fashionshow.publicaudience.exhibitor.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.brivomex.fashionshow.baselib.utils.ListUtils;
import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.baselib.utils.NetUtil;
import com.brivomex.fashionshow.baselib.utils.TCommonUtils;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.baselib.widget.EFEmptyView;
import com.brivomex.fashionshow.moblib.ui.ChatActivity;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseFragment;
import com.brivomex.fashionshow.publicaudience.config.AppConfig;
import com.brivomex.fashionshow.publicaudience.data.EFDBHelper;
import com.brivomex.fashionshow.publicaudience.data.MobUserHelper;
import com.brivomex.fashionshow.publicaudience.exhibitor.ExhibitorContract;
import com.brivomex.fashionshow.publicaudience.exhibitor.adapter.ExhibitorAdapter;
import com.brivomex.fashionshow.publicaudience.exhibitor.presentor.ExhibitorPresenter;
import com.brivomex.fashionshow.publicaudience.export.view.ExportDataActivity;
import com.brivomex.fashionshow.publicaudience.filter.view.FilterActivity;
import com.brivomex.fashionshow.publicaudience.invite.view.InvitationEditActivity;
import com.brivomex.fashionshow.publicaudience.main.IOnToolbarActionListener;
import com.brivomex.fashionshow.publicaudience.main.view.MainActivity;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorListData;
import com.brivomex.fashionshow.publicaudience.utils.DotViewUtils;
import com.brivomex.fashionshow.publicaudience.utils.IntentUtils;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;
import com.brivomex.fashionshow.publicaudience.utils.stat.StatHelper;
import com.brivomex.fashionshow.publicaudience.widget.popwindow.GuideHintPop;
import com.brivomex.statistics.helper.StatSwitchFragmentHelper;
import com.flyco.tablayout.widget.MsgView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @Description: 主界面- 展商 view
 */
public class ExhibitorFragment extends EFBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener
        , ExhibitorContract.IExhibitorView,IOnToolbarActionListener {

    /**
     * views
     */
    @BindView(R.id.rv_main_exhibitor_content)
    RecyclerView mRecyclerView;
    /**
     * Covers the list area with loading, no-data or network-error states, and is hidden as soon as
     * any page of rows arrives.
     */
    @BindView(R.id.ev_main_exhibitor_state)
    EFEmptyView mEmptyView;

    /**
     * Shows how many rows the adapter currently holds, not a server total, formatted through
     * mExhibitorCountStat.
     */
    @BindView(R.id.tv_main_exhibitor_count)
    TextView mTextCount;
    @BindView(R.id.srl_exhibitor_refresh)
    SwipeRefreshLayout mRefreshView;
    /**
     * Root layout, used as the anchor for the first-run guide popup; the filter tool button is
     * bound on the same line.
     */
    @BindView(R.id.ll_exhibitor_root)
    AutoLinearLayout llExhibitorRoot;    @BindView(R.id.iv_main_tool_filter)
    TextView mImgToolFilter;
    @BindView(R.id.iv_main_tool_export)
    TextView mImgToolExport;
    @BindView(R.id.iv_main_tool_search)
    TextView mImgToolSearch;
    @BindView(R.id.iv_main_tool_scan)
    TextView mImgToolScan;
    /**
     * Bound to the toolbar tips view, which initExhibitorData always makes invisible.
     */
    @BindView(R.id.tv_main_tool_tips)
    TextView mTextExhibitionName;
    /**
     * Dot on the filter button, visible only while a non-empty filter id string is active.
     */
    @BindView(R.id.mv_filter_used)
    MsgView mFilterDotView;
    /**
     * str
     */
    @BindString(R.string.exhibitor_count_statistics)
    String mExhibitorCountStat;

    /**
     * var
     */
    private Unbinder mUnbinder;
    /**
     * Initial list handed to the adapter; the click handlers and callbacks read rows through
     * mAdapter.getData() instead.
     */
    private List<ExhibitorListData> mDataSource = new ArrayList<>();
    /**
     * Page numbers are 1-based, so the first request is for page 1.
     */
    public static final int PAGE_INDEX_START = 1;
    /**
     * Next page to request; it advances only after a successful page that has paging, e.g. page 1
     * loads with more to come, so it becomes 2 and the next scroll asks for page 2.
     */
    private int mCurPage = PAGE_INDEX_START;
    private int mCurType = 0;
    private LinearLayoutManager mLayoutManager;
    private ExhibitorAdapter mAdapter;
    private ExhibitorContract.Presenter mPresenter;
    /**
     * Null or empty means unfiltered; it is set from onAction, passed to export as the "actorId"
     * extra and reset to "" when the view is destroyed.
     */
    private String mFilterIds;

    @BindString(R.string.work_invite_unable)
    String mInviteFunUnable;



    /********************************************** Lifecycle *******************************************/

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_main_exhibitor, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Registers so that filter results from the host toolbar reach onAction; the matching
        // removal is in onDestroyView.
        if(getActivity() instanceof MainActivity){
            ((MainActivity)getActivity()).addToolbarActionListener(this);
        }
        // Created here so it exists before onActivityCreated sends the first request.
        mPresenter = new ExhibitorPresenter(this);
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The recycler gets its layout manager before initAdapter attaches the adapter and its
        // load-more listener to it.
        initRecycler();
        initExhibitorData();
        initAdapter();
        initEvent();
        showGuideHintView();
        // The loading state is shown before the first request, so the empty view covers the list
        // until a callback hides it or replaces it.
        mEmptyView.showLoading();
        mCurPage = PAGE_INDEX_START;
        // The first load passes true, while refresh, scroll and broadcast loads pass false.
        mPresenter.getData(mCurPage, true);
        // Reloads the list when the update action is broadcast; onDestroyView unregisters the
        // receiver.
        ReceiverManager.getIntance().registerReceiver(mContext, mReceiver,
                "com.exhibitors.list.update");
        // mFilterIds is null or "" at this point, so the dot starts hidden.
        resetFilterDot();
        // onResume, onPause and onHiddenChanged dereference this helper, and the fragment
        // lifecycle runs onActivityCreated before onResume.
        mStatHelper = new StatSwitchFragmentHelper("actorlist");
    }

    private void initExhibitorData() {
        mTextExhibitionName.setVisibility(View.INVISIBLE);
        // The export button is removed from the layout when the app config disables export.
        if (!AppConfig.isExportEnable()) {
            mImgToolExport.setVisibility(View.GONE);
        }
    }

    /**
     * 展示引导图
     */
    private void showGuideHintView() {

        // The guide shows only while the stored flag is false, and an absent key counts as false.
        if (!(Boolean) SharePreferenceUtil.getParam(getContext(), "guide_exhibitor",
                false)) {
            final GuideHintPop mPop = new GuideHintPop(getActivity(), GuideHintPop.GUIDE_EXHIBITOR);
            // Posted rather than shown at once, so the popup is anchored to the root only after
            // the current main-thread work, including this view setup, has finished.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mPop.showGuidePop(llExhibitorRoot);
                }
            });

        }
    }

    /**
     * 重置红点提醒，用户筛选条件使用过显示
     */
    private void resetFilterDot() {
        // The dot is only managed when the host is MainActivity.
        if (mContext != null && mContext instanceof MainActivity) {
            // An empty or null filter hides the dot, and any non-empty id string shows it.
            if (TextUtils.isEmpty(mFilterIds)) {
                if(mFilterDotView != null) {
                    mFilterDotView.setVisibility(View.GONE);
                }
            } else {
               LogUtils.d("显示红点提示");
                DotViewUtils.show(mFilterDotView, 0);
            }
        }
    }

    private void initEvent() {
        // The refresh spinner cycles between the configured theme color and the primary dark
        // color.
        mRefreshView.setColorSchemeColors(ThemeConfig.getConfigThemeColor(), mContext.getResources().getColor(R.color.colorPrimaryDark));
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, the spinner stops at once, no request is made and the current rows
                // stay.
                if (!NetUtil.isNetworkConnected(mContext)) {
                    mRefreshView.setRefreshing(false);
                } else {
                    // Resets to the first page and reuses onLoadMoreRequested, so a refresh keeps
                    // any active filter.
                    mCurPage = PAGE_INDEX_START;
                    onLoadMoreRequested();
                }
            }
        });
    }

    private void initAdapter() {
        mAdapter = new ExhibitorAdapter(getActivity(), mDataSource);
        mAdapter.openLoadAnimation();
        mAdapter.enableLoadMoreEndClick(true);
        mAdapter.setEnableLoadMore(true);
        // The adapter calls onLoadMoreRequested when the user reaches the end of the list, and
        // that call uses the current mCurPage.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null row is ignored, so nothing is tracked and no detail screen opens.
                ExhibitorListData data = mAdapter.getData().get(position);
                if (data == null) {
                    return;
                }
                //展商详情统计
                StatHelper.clickExhibitorListDetail(mContext,mPersonId,data.getActorId());
                IntentUtils.intentToExhibitorDetail(mContext, data);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //邀请
                if(view.getId() == R.id.tv_exhibitor_item_invite) {
                    // When invites are disabled in config, a toast appears and nothing is tracked
                    // or opened.
                    if (!AppConfig.isInviteEnable()) {
                        showToast(mInviteFunUnable);
                        return;
                    }
                    String name = mAdapter.getData().get(position).getAtrName();
                    String id = String.valueOf(mAdapter.getData().get(position).getActorId());
                    //展商邀请统计
                    StatHelper.clickExhibitorListInvite(mContext,mPersonId,id);
                    InvitationEditActivity.startInvite(mContext, id,name);
                }else if(view.getId() == R.id.tv_exhibitor_item_message){
                    // Chat needs three checks to pass in order: IM is enabled in config, the local
                    // user has a chat account, and the exhibitor has an IM user name. The first
                    // two failures show the same toast; the third shows an offline message.
                    if (!AppConfig.getIM()) {
                        showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                        return;
                    }
                    if (TextUtils.isEmpty(MobUserHelper.getUserMobAccount())) {
                        showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                        return;
                    }

                    ExhibitorListData data = mAdapter.getData().get(position);
                    String imUserName = data.getImUserName();
                    if(TextUtils.isEmpty(imUserName)){
                        showToast(getResources().getString(R.string.exhibitor_consulting_offline));
                        return;
                    }
                    String id = String.valueOf(mAdapter.getData().get(position).getActorId());

                    //展商消息统计
                    StatHelper.clickExhibitorListMessage(mContext,mPersonId,id);
                    String name = data.getAtrName();
                    // Records or refreshes the local conversation entry with the exhibitor's logo
                    // and name before the chat screen opens.
                    EFDBHelper.updateOrInsertIMConversation(data.getAtrLogo(), name, imUserName);
                    ChatActivity.toChat(mContext, imUserName, name);
                }
            }
        });
    }

    private void initRecycler() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The size is fixed, so changes to the adapter content do not make the recycler remeasure
        // itself.
        mRecyclerView.setHasFixedSize(true);
    }

    @OnClick(R.id.iv_main_tool_scan)
    public void onScanClick(View view) {
        // Scan, search and filter clicks are only handed to MainActivity; with a null context or
        // another host, nothing happens.
        if (mContext == null) {
            return;
        }
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).handleScan();
        }
    }


    @OnClick(R.id.iv_main_tool_export)
    public void onExportClick(View view) {
        // Rapid repeat taps are dropped, and export is skipped when the network check fails.
        if (AppUtil.isFastClick())
            return;
        if(!TCommonUtils.checkNetWork(mContext))
            return;

        // The current filter ids, which may be null or empty, go to the export screen as
        // "actorId", so the export follows the active filter.
        String ids = mFilterIds;
        Intent intent = new Intent(mContext, ExportDataActivity.class);
        intent.putExtra("pageType", ExportDataActivity.PAGE_EXHIBITOR);
        intent.putExtra("actorId", ids);
        startActivity(intent);

    }

    @OnClick(R.id.iv_main_tool_search)
    public void onSearchClick(View view) {
        if (mContext == null) {
            return;
        }
        //For search
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).handleSearch();
        }
    }

    /**
     * Bound to the filter button's root container rather than to the filter text view itself.
     */
    @OnClick(R.id.fl_main_tool_filter_root)
    public void onHandleFilter(View view) {
        if (mContext == null) {
            return;
        }
        //For filter
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).handleFilter();
        }
    }

    private void setCount(int count) {
        // The count is passed as a string, e.g. 25 loaded rows puts "25" into the placeholder of
        // the count text.
        mTextCount.setText(String.format(mExhibitorCountStat, String.valueOf(count)));
    }

    /**
     * 展商列表刷新
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        //接收到了发送过来的信息
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Intents with any other action are ignored.
                if (TextUtils.equals("com.exhibitors.list.update", intent.getAction())) {
                    if (mPresenter != null) {
                        //更新展商列表
                        mCurPage = PAGE_INDEX_START;
                        // Reloads the first page through the plain getData path with flag false,
                        // whatever mFilterIds holds.
                        mPresenter.getData(mCurPage, false);
                    }
                }
            }
        }
    };
    private StatSwitchFragmentHelper mStatHelper;
    /**
     * Bound to the looper of the thread that constructs the fragment; used only to defer the guide
     * popup.
     */
    Handler mHandler = new Handler();
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the receiver, presenter subscription and
        // toolbar listener set up during creation are released right after.
        mUnbinder.unbind();
        ReceiverManager.getIntance().unRegisterReceiver(mReceiver);
        mPresenter.unSubscribe();
        if(getActivity() instanceof MainActivity){
            ((MainActivity)getActivity()).removeToolbarActionListener(this);
        }
        // Clears the stored filter for the "ACTOR_LIST" key and the local ids, so a recreated view
        // starts unfiltered.
        FilterActivity.clear("ACTOR_LIST");
        mFilterIds = "";
    }


    @Override
    public void setPresenter(Object presenter) {

    }

    /********************************************** 展商加载成功 或失败回调*******************************************/


    String mPersonId = StatHelper.getPersonId();
    @Override
    public void onLoadMoreRequested() {
        // Chooses the request path, e.g. with filter "3,7" and mCurPage 1 it calls
        // getDataByTags(1, "3,7"); with no filter it calls getData(1, false).
        if (TextUtils.isEmpty(mFilterIds)) {
            mPresenter.getData(mCurPage, false);
        } else {
            mPresenter.getDataByTags(mCurPage, mFilterIds);
        }
    }

    @Override
    public void onAction(String from, int actionId, String data) {
        // Only actions sent from "Exhibitor" are handled; the export action does nothing here.
        if(!TextUtils.isEmpty(from) && from.equals("Exhibitor")){
            if(actionId == R.id.iv_main_tool_export){
              // 导出
            }else if(actionId == R.id.iv_main_tool_filter){
            //筛选
            mFilterIds = data;
            // A new filter, including an empty one that returns to the full list, restarts from
            // page 1 and then updates the dot.
            mCurPage = PAGE_INDEX_START;
            onLoadMoreRequested();
            resetFilterDot();
            }
        }
    }

    /**
     * 创建当前展商列表的id列表
     * @return
     */
    private String createActorId() {
        List<ExhibitorListData> data = mAdapter.getData();
        StringBuilder sb = new StringBuilder();
        String idStr;
        for (int i = 0, len = data.size(); i < len; i++) {
            idStr = data.get(i).getActorId();
            if (data.size() > 0) {
                sb.append(idStr);
                sb.append(',');
            }
        }
        return data.size() > 0 ? sb.toString().substring(0, sb.length() - 1) : "";
    }

    /**
     * 加载第一页数据成功，但是数据为空
     * @param fromCache
     */
    @Override
    public void onLoadFirstDataEmpty(boolean fromCache) {
        //先判断是否destroyed
        if (FragmentUtils.isDetached(this)) {
            return;
        }
        setRefreshOver();
        // The no-data view appears only for a non-cache result, while the count always drops to 0.
        if (!fromCache && mEmptyView != null) {
            mEmptyView.showNoneData();
        }
        setCount(0);
    }

    /**
     * 第一页数据成功，返回了实际数据
     *
     * @param singlePage 为true时不再加载更多
     * @param hasMore    是否还有下一页
     * @param res
     */
    @Override
    public void onLoadFirstDataSuccess(boolean singlePage, boolean hasMore, Collection res) {
        if (FragmentUtils.isDetached(this)) {
            return;
        }
        setRefreshOver();
        hiddenEmptyView();
        mAdapter.notifyDataSetChanged();
        // Null rows are removed before the adapter content is replaced.
        Collection exhibitorListDataList = ListUtils.filterNull(res);
        mAdapter.setNewData((List) exhibitorListDataList);
        // A single page ends load-more without advancing mCurPage. A paged result marks the footer
        // complete or ended and then advances mCurPage, e.g. page 1 with hasMore goes to 2.
        if (singlePage) {
            //无分页，不显示加载更多 表示结束
            mAdapter.loadMoreEnd(true);
        } else {
            // 有分页数据，没有下一页时结束
            if (!hasMore) {
                mAdapter.loadMoreEnd(true);
            } else {
                mAdapter.loadMoreComplete();
            }
            mCurPage++;
        }

        // The count reflects the rows now in the adapter after the replacement.
        setCount(mAdapter.getData().size());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the dot whenever the fragment becomes visible to the user.
        if(isVisibleToUser){
            resetFilterDot();
        }
    }

    /**
     * 加载更多页数据成功，返回数据，可能为空
     *
     * @param page
     * @param isLast
     * @param res
     */
    @Override
    public void onLoadMoreDataSuccess(int page, boolean isLast, Collection res) {
        hiddenEmptyView();
        if (FragmentUtils.isDetached(this)) {
            return;
        }
        // An empty page ends load-more and leaves mCurPage unchanged. Otherwise non-null rows are
        // appended and mCurPage advances, e.g. from 2 to 3.
        if (com.brivomex.fashionshow.publicaudience.utils.ListUtils.isEmpty(res)) {
            mAdapter.loadMoreEnd(true);
        } else {
            Collection exhibitorListDataList = ListUtils.filterNull(res);
            mAdapter.addData(exhibitorListDataList);
            mAdapter.loadMoreComplete();
            mCurPage++;
        }
        setCount(mAdapter.getData().size());
    }

    /**
     * 加载数据失败
     *
     * @param isCache
     * @param page
     * @param isFirstPage 是否是第一页
     * @param errorMessage
     */
    @Override
    public void onLoadDataFailed(boolean isCache, int page, boolean isFirstPage, final String errorMessage) {
        if (FragmentUtils.isDetached(this)) {
            return;
        }
        // Failures reported for cached data are ignored completely.
        if (!isCache) {
            setRefreshOver();
            if (isFirstPage) {
                // When a first-page failure leaves the list empty, the network-error view is
                // shown. Its retry reloads through onLoadMoreRequested while online; offline, it
                // toasts the error or mNoneNetWorkStr.
                if (com.brivomex.fashionshow.publicaudience.utils.ListUtils.isEmpty(mAdapter.getData())) {
                    if (mEmptyView != null) {
                        final String message = errorMessage;
                        mEmptyView.showNetworkError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (NetUtil.isNetworkConnected(mContext)) {
                                    mEmptyView.showLoading();
                                    onLoadMoreRequested();
                                } else {
                                    showSafeToast(TextUtils.isEmpty(message) ? mNoneNetWorkStr :
                                            message);
                                }
                            }
                        });
                    }
                } else {
                    // When rows are already shown, only a toast appears, preferring the server
                    // message over mNetWorkUnused, and the rows stay.
                    String str = mNetWorkUnused;
                    if (!TextUtils.isEmpty(errorMessage)) {
                        str = errorMessage;
                    }
                    showSafeToast(str);
                }
            } else {
                //可开启点击事件
                mAdapter.enableLoadMoreEndClick(true);
                mAdapter.loadMoreFail();

            }
        }

    }

    @BindString(R.string.toast_nouse)
    String mNoneNetWorkStr;
    @BindString(R.string.toast_none_netword_has_cache)
    String mNetWorkUnused;

    private void showSafeToast(String errorMsg) {
        // An empty message shows nothing.
        if (TextUtils.isEmpty(errorMsg)) {
            return;
        }
        // A toast is shown only while the fragment is not detached.
        if (!isDetached()) {
            showToast(errorMsg);
        }
    }

    private void setRefreshOver() {
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(false);
        }
    }

    private void hiddenEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.hidden();
        }
    }
    /**********************************************  care Activity lifecycle *******************************************/


    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume, pause and hidden changes to the stats helper created in
        // onActivityCreated.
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
}
