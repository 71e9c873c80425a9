/*
 * Shows a paged feed of exhibitor-circle posts in a pull-to-refresh list and acts as the view for
 * a presenter that fetches pages, toggles likes and posts comments, then reports back through the
 * contract callbacks. Loading starts in onActivityCreated, where initWidget builds the presenter
 * and adapter, requests the first page and registers an update broadcast. Swipe refresh, that
 * broadcast and the error view's retry all reload page 1, while load-more asks for mCurPage. Only
 * the success callbacks advance mCurPage. Comments go through MainActivity's shared comment box:
 * showEditBox records the target item, the keyboard observer positions the box, and a successful
 * send prepends a locally built comment to that item.
 */
package com.brivomex.fashionshow.publicaudience.message.exhibitors.view.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.baselib.utils.NetUtil;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.baselib.utils.stat.IStatNestParentStatus;
import com.brivomex.fashionshow.baselib.widget.EFEmptyView;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseFragment;
import com.brivomex.fashionshow.publicaudience.data.SharePreferHelper;
import com.brivomex.fashionshow.publicaudience.db.gen.UserInfoDao;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.fashionshow.publicaudience.main.view.MainActivity;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.ExhibitorsContract;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.adapter.ExhibitorsCircleAdapter;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.presenter.ExhibitorsCirclePresenter;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.utils.EFCircleViewHelper;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.PreTouchRecyclerView;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment.EFCommentBox;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment.EFCommentWidget;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorCircleComment;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorCircleData;
import com.brivomex.fashionshow.publicaudience.utils.KeyboardControlMnanager;
import com.brivomex.fashionshow.publicaudience.utils.ListUtils;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 类描述:展商圈页面
 *
 */

public class ExhibitorsFragment extends EFBaseFragment implements ExhibitorsContract.IExhibitorsView, EFCommentBox.OnCommentSendClickListener, PreTouchRecyclerView.OnPreTouchListener {

    /**
     * Views and strings below are injected by ButterKnife in onCreateView and set back to null by
     * unbind in onDestroyView.
     */
    @BindView(R.id.rv_message_exhibitors_content)
    PreTouchRecyclerView mRecyclerView;
    @BindView(R.id.ev_exhibitor_circle_empty)
    EFEmptyView mEmptyView;
    @BindView(R.id.refresh_message_exhibitor_circle)
    SwipeRefreshLayout mRefreshView;
    @BindString(R.string.toast_nouse)
    String mNoneNetWorkStr;
    @BindString(R.string.toast_none_netword_has_cache)
    String mNetWorkUnused;
    /**
     * Page numbers are 1-based; every full reload requests PAGE_START.
     */
    public static final int PAGE_START = 1;
    public static final int TOTAL_PAGE = 10;
    // 当前页，从1开始
    private int mCurPage = PAGE_START;
    /**
     * Created in the constructor so the adapter is given a list even before any page has arrived.
     */
    private List<ExhibitorCircleData> mDatas;
    private ExhibitorsCirclePresenter mPresenter;
    private ExhibitorsCircleAdapter mAdapter;
    private Unbinder mUnbinder;
    /**
     * Static, so each getInstance call replaces the value seen by every instance.
     */
    private static IStatNestParentStatus mParentStatus;
    /**
     * Not owned here; initWidget borrows it from the hosting MainActivity, and the presenter gets
     * the same instance.
     */
    EFCommentBox mCommentBox;
    private EFCircleViewHelper mViewHelper;
    private int mOffsetY;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mCommentBox.dismissCommentBox(false);
        }
    };
    /**
     * Holds a copy of the page delivered by the first-load request; it is cleared and refilled
     * each time that flag is set.
     */
    private List<ExhibitorCircleData> mCacheData;
    private UserInfoDao mUserDao;
    /**
     * The single user row from the local database; createComment retries the query if it was null
     * at init.
     */
    private UserInfo mCacheInfo;
    /**
     * Listens for the circle-update action registered in initWidget; it reloads page 1 without
     * showing the loading view, and does nothing while offline.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            String action = intent.getAction();
            if (TextUtils.equals("com.exhibitor.circle.update", action)) {
                // 按规则更新 所以回到第一页，第一页最新的
                mCurPage = PAGE_START;
                if (NetUtil.isNetworkConnected(mContext)) {
                    mPresenter.getResult(mCurPage, false);
                }
            }
        }
    };
    private NetUtil mNetUtils = new NetUtil();

    public static ExhibitorsFragment sFragment;

    /**
     * 获取实例
     * @param parentStatus 父容器状态
     * @return ExhibitorsFragment
     */
    public static ExhibitorsFragment getInstance(IStatNestParentStatus parentStatus) {
        // The status is stored before construction because the fragment is created with no
        // arguments.
        mParentStatus = parentStatus;
        return new ExhibitorsFragment();
    }

    public ExhibitorsFragment() {
        mDatas = new ArrayList<>();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Kept after the view is destroyed so onCreateView can hand back the same view tree.
     */
    private View mRootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view that still has a parent must be detached first, because Android will not attach
        // one view to two parents.
        if (mRootView != null) { // 已创建过的布局直接复用，先从原父布局中移除
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
                if (mUnbinder == null) {
                    mUnbinder = ButterKnife.bind(this, mRootView);
                }
                return mRootView;
            }
        }
        // Reached on first creation, and also when a kept root view has no parent, in which case
        // it is replaced by a fresh inflation.
        mRootView = inflater.inflate(R.layout.fragment_message_exhibitors, container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initWidget must run first: it creates mPresenter and mAdapter, which the listeners in
        // initEvent call into.
        initWidget();
        initEvent();
    }

    private void initWidget() {
        // The cast requires this fragment to be hosted by MainActivity; any other host throws
        // ClassCastException here.
        mCommentBox = ((MainActivity) getActivity()).getCommentBox();
        mRecyclerView.setOnPreTouchListener(this);
        mCommentBox.setOnCommentSendClickListener(this);
        if (mViewHelper == null) {
            mViewHelper = new EFCircleViewHelper(getActivity());
        }
        mPresenter = new ExhibitorsCirclePresenter(this, mCommentBox);
        // Placed after mViewHelper is created, because the keyboard callback uses it to align the
        // comment box.
        initKeyboardHeightObserver();
        mAdapter = new ExhibitorsCircleAdapter(mContext, mDatas, mPresenter);
        mAdapter.enableLoadMoreEndClick(true);//加载到底后可点击
        mAdapter.setEnableLoadMore(true);//开启加载更多
        // Load-more requests mCurPage, which holds one past the last page received; after page 1
        // loads it is 2.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getResult(mCurPage, false);
            }
        }, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // 顶部刷新配置
        mRefreshView.setColorSchemeColors(ThemeConfig.getConfigThemeColor(),
                mContext.getResources().getColor(R.color.colorPrimaryDark));
        mCacheData = new ArrayList<>();
        // greenDAO's unique() gives the one matching row or null, and throws if the table holds
        // more than one row.
        mUserDao = GreenDaoManager.getInstance().getSession().getUserInfoDao();
        mCacheInfo = mUserDao.queryBuilder().build().unique();
        showLoadingView();
        // This is the only request that passes true; every refresh, retry and load-more passes
        // false.
        mPresenter.getResult(PAGE_START, true);
        // Registered on every onActivityCreated and unregistered in each onDestroyView, so
        // registrations stay paired.
        ReceiverManager.getIntance().registerReceiver(mContext, mReceiver,
                "com.exhibitor.circle.update");
        
        mAdapter.setOnItemChildClickListener(new ExhibitorsCircleAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                ExhibitorCircleData data = mAdapter.getData().get(position);
                if (data == null)
                    return;
                // 若是用户id等于展商id，则不能进入展商详情
                UserInfo parseUser = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder()
                        .build().unique();
                // Tapping a post made by the signed-in user does nothing.
                if (parseUser != null && TextUtils.equals(parseUser.getId(), data.getOperateSubjectId())) {
                    return;
                }

                ExhibitorDetailActivity.Entry entry = new ExhibitorDetailActivity.Entry();
                entry.prePageIsExhibit = false;
                entry.actorId = data.getOperateSubjectId();
                entry.actorName = data.getCommercialName();
                entry.atrLogo = data.getSendSubjectHead();
                // The same fixed id is also sent with each new comment in onCommentSendClick.
                entry.exhId = "7b7cb5b44b6f40fe8b318bca34738d8d";
                entry.atrIntro = data.getAtrIntro();
                entry.atrBth = data.getBthCode();
                // With no local user row, personId is left unset.
                if (parseUser != null) {
                    entry.personId = parseUser.getId();
                }
                entry.token = SharePreferHelper.getToken();
                entry.imUserName = data.getImUserName();
                ExhibitorDetailActivity.start(getActivity(), entry);
            }
        });
    }

    /**
     * 显示空页面
     */
    private void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyView.showNoneData();
    }

    /**
     * 显示加载页面
     */
    private void showLoadingView() {
        mEmptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyView.showLoading();
    }

    /**
     * 显示内容页面
     */
    private void showContentView() {
        mEmptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }


    /**
     * 显示网络错误页面
     */
    private void showNetErrorView(String message) {
        // The null checks let this run after onDestroyView, when ButterKnife has already cleared
        // the bound views.
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.GONE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
            // An empty message leaves the error text to EFEmptyView; otherwise the caller's
            // message is shown. Both branches attach the same retry action.
            if (TextUtils.isEmpty(message)) {
                mEmptyView.showNetworkError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry reloads page 1 only when online; offline it shows a toast and
                        // keeps the error view.
                        if (NetUtil.isNetworkConnected(mContext)){
                            showLoadingView();
                            mPresenter.getResult(PAGE_START, false);
                        } else {
                            showToast(mNoneNetWorkStr);
                        }
                    }
                });
            } else {
                mEmptyView.showNetworkError(message, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NetUtil.isNetworkConnected(mContext)){
                            showLoadingView();
                            mPresenter.getResult(PAGE_START, false);
                        } else {
                            showToast(mNoneNetWorkStr);
                        }
                    }
                });
            }
        }
    }

    private void initEvent() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loads are paused during any scroll or fling and resumed once the list is
                // idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    Glide.with(ExhibitorsFragment.this).resumeRequests();
                } else {
                    Glide.with(ExhibitorsFragment.this).pauseRequests();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 按规则更新 所以回到第一页，第一页最新的
                mCurPage = PAGE_START;
                if (NetUtil.isNetworkConnected(mContext)){
                    mPresenter.getResult(mCurPage, false);
                } else {
                    // 停止刷新
                    mRefreshView.setRefreshing(false);
                    showToast(getResources().getString(R.string.network_err));
                }


            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Pairs with the registration in initWidget.
        ReceiverManager.getIntance().unRegisterReceiver(mReceiver);
    }
    /**
     * 监听键盘弹出高度
     */
    private void initKeyboardHeightObserver() {
        // The anchor view found when the keyboard opens is kept in the listener, so closing the
        // keyboard realigns the box against the same view.
        KeyboardControlMnanager.observerKeyboardVisibleChange(this.getActivity(), new KeyboardControlMnanager.OnKeyboardStateChangeListener() {
            View anchorView;

            @Override
            public void onKeyboardChange(int keyboardHeight, boolean isShow) {
                // The box's comment type is passed to the helper as the offset for the selected
                // item.
                int selectCommentItemOffset = mCommentBox.getCommentType();

                if (isShow) {
                    anchorView = mViewHelper.alignCommentBoxToView(mRecyclerView, mCommentBox,
                            selectCommentItemOffset);
                } else {
                    int targetCommentBoxY = mOffsetY;
                    mCommentBox.dismissCommentBox(false);
                    mViewHelper.alignCommentBoxToViewWhenDismiss(mRecyclerView, mCommentBox,
                            selectCommentItemOffset, anchorView);
                }
            }
        });
    }

    /**
     * 评论输入框的发送事件
     *
     * @param commentBox      执行该事件的嵌入式输入框
     * @param toReplyComment  回复的评论；若该评论不为空，则表示这是一条评论的回复
     * @param commentContent  评论内容
     */
    @Override
    public void onCommentSendClick(View commentBox, ExhibitorCircleComment toReplyComment,
                                   String commentContent) {
        // Empty text only closes the box; nothing is sent.
        if (TextUtils.isEmpty(commentContent)) {

            mCommentBox.dismissCommentBox(true);
            return;
        }

        // This position was stored by showEditBox when the box was opened.
        int commentItemDataPosition = mViewHelper.getCommentItemDataPosition();
        if (commentItemDataPosition < 0 ||
                commentItemDataPosition > mAdapter.getItemCount()) {
            return;
        }

        ExhibitorCircleData data = mAdapter.getData().get(commentItemDataPosition);
        // 评论接口调用
        mPresenter.addComment("7b7cb5b44b6f40fe8b318bca34738d8d", data.getCommercialDistrictId(),
                toReplyComment, commentContent,
                commentItemDataPosition);
        mCommentBox.clearDraft();
        mCommentBox.dismissCommentBox(true);
    }

    /**
     * Builds the local copy of a sent comment as a VISITOR, with name and id from the cached user
     * row. Reply fields are filled only when the target comment has a subject id; a target with an
     * empty id yields a plain comment.
     */
    @NonNull
    private ExhibitorCircleComment createComment(ExhibitorCircleComment toReplyComment, @NonNull String commemtContent) {
        ExhibitorCircleComment comment = new ExhibitorCircleComment();
        comment.setCommentContent(commemtContent);
        if (mCacheInfo == null) {
            mCacheInfo = mUserDao.queryBuilder().build().unique();
        }
        if (mCacheInfo != null) {
            comment.setCommentName(mCacheInfo.getPsjName());
            comment.setCommentSubjectId(mCacheInfo.getId());
        }
        comment.setCommentSubjectType("VISITOR");

        if (toReplyComment != null && !TextUtils.isEmpty(toReplyComment.getCommentSubjectId())) {
            comment.setReceiveCommentSubjectId(toReplyComment.getCommentSubjectId());
            comment.setReceiveCommentName(toReplyComment.getCommentName());
            comment.setReceiveCommentSubjectType(toReplyComment.getCommentSubjectType());
        }

        return comment;
    }

    /**
     * The explicit anchor view takes priority over the widget. The position is saved for
     * onCommentSendClick, and the widget's data, or null without a widget, is handed to the box.
     */
    @Override
    public void showEditBox(View anchorView, int position, String defaultInputText, EFCommentWidget widget) {
        if (anchorView != null) {
            mViewHelper.setCommentAnchorView(anchorView);
        } else if (widget != null){
            mViewHelper.setCommentAnchorView(widget);
        }

        mViewHelper.setCommentItemDataPosition(position);
        mCommentBox.toggleCommentBox(defaultInputText, widget == null ? null : widget.getData(), false);
    }

    /**
     * Flips the local like state after the server call succeeds. A liked post with a total of 4
     * becomes unliked with 3; a total of 0 is clamped to stay 0 instead of going to -1.
     */
    @Override
    public void onFollowedSuccess(int position) {
        ExhibitorCircleData data = mAdapter.getData().get(position);
        if (data.isLiked()) {
            int likeTotal = data.getLikeTotal() - 1;
            data.setLiked(0);
            data.setLikeTotal(likeTotal < 0 ? 0 : likeTotal);
        } else {
            data.setLiked(1);
            data.setLikeTotal(data.getLikeTotal() + 1);
        }

        mAdapter.setData(position, data);
    }

    @Override
    public void onFollowedFailed() {
        showToast("操作失败，请重试");
    }

    /**
     * The new comment is inserted at index 0, so it appears first in the item's comment list.
     */
    @Override
    public void onAddCommentSuccess(ExhibitorCircleComment toReplyComment, String commentContent,
                                    int dataPosition) {
        ExhibitorCircleData data = mAdapter.getData().get(dataPosition);
        List<ExhibitorCircleComment> comments = data.getData();
        comments.add(0, createComment(toReplyComment, commentContent));
        data.setData(comments);
        mAdapter.setData(dataPosition, data);
    }

    @Override
    public void onAddCommentFailed() {
        showToast("评论失败，请重试");
    }

    /**
     * While the comment box is showing, the touch schedules its dismissal and false is returned;
     * otherwise true is returned.
     */
    @Override
    public boolean onPreTouch() {
        if (mCommentBox != null && mCommentBox.isShowing()) {
            mHandler.sendEmptyMessage(0);
            return false;
        }
        return true;
    }


    /**
     * 加载无数据时显示空页面
     */
    @Override
    public void onLoadFirstDataEmpty(boolean isFirstLoad) {
        // The spinner is always stopped, but the empty view replaces the current view only when
        // isFirstLoad is false.
        LogUtils.d("onLoadFirstDataEmpty   " + isFirstLoad);
        resetRefreshView();
        if (isFirstLoad) {
            return;
        }
        showEmptyView();
    }

    /**
     * 初始化完成数据请求后显示列表
     * @param isFirstLoad 是否首次加载，首次加载时缓存数据
     * @param hasMore 是否还有更多数据
     * @param pageData 本页数据
     */
    @Override
    public void onLoadFirstDataSuccess(boolean isFirstLoad, boolean hasMore, Collection pageData) {
        // When isFirstLoad is set, the page is also copied into mCacheData.
        LogUtils.d("onLoadFirstDataSuccess   " + pageData.toString());
        if (isFirstLoad) {
            mCacheData.clear();
            mCacheData.addAll((Collection<? extends ExhibitorCircleData>) pageData);
        }
        resetRefreshView();

        // Replaces the whole list, so a refresh discards earlier pages; mCurPage then moves past
        // the page shown.
        mAdapter.setNewData((List<ExhibitorCircleData>) pageData);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mCurPage++;
        showContentView();
        // hasMore is applied last, so it decides whether load-more stays on after the full-page
        // check.
        if (hasMore) {
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
        }
        // Brings the replaced list back to its first item.
        smoothMoveToPosition(mRecyclerView, 0);
    }

    @Override
    public void onLoadMoreDataSuccess(int pageNum, boolean hasMore, Collection pageData) {

        LogUtils.d("onLoadMoreDataSuccess   " + pageData.toString());
        // An empty page ends paging without advancing mCurPage.
        if (pageData == null || pageData.isEmpty()) {
            // 没有更多数据
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd(true);
            return;
        }
        // Appends the page and advances the counter; after page 2 arrives, mCurPage becomes 3.
        mAdapter.addData((List<ExhibitorCircleData>) pageData);
        mCurPage++;
        if (hasMore) {
            // 还有更多数据
            mAdapter.setEnableLoadMore(true);
            mAdapter.loadMoreComplete();
        } else {
            // 没有更多数据
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd(true);
        }
    }

    /**
     * Cache failures are ignored. A failed later page marks load-more as failed; mCurPage was not
     * advanced, so retrying asks for the same page. A failed first page shows a toast when items
     * are already listed, otherwise the full error view.
     */
    @Override
    public void onLoadDataFailed(boolean isCache, int page, boolean isFirstPage, String errorMessage) {
        resetRefreshView();
        if (isCache) {
            return;
        }
        if (!isFirstPage) {
            mAdapter.loadMoreFail();
            return;
        }

        if (mAdapter != null && !ListUtils.isEmpty(mAdapter.getData())) {
            if (NetUtil.isNetworkConnected(mContext)){
                showToast(TextUtils.isEmpty(errorMessage) ? "获取数据失败" : errorMessage);
            } else {
                showToast(TextUtils.isEmpty(errorMessage) ? mNetWorkUnused : errorMessage);
            }
        } else {
            showNetErrorView(errorMessage);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 停止刷新
     */
    private void resetRefreshView() {
        // Checked for null because callbacks can arrive after the view is unbound.
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(false);
        }
    }

    /**
     * 滑动到指定位置
     * @param mRecyclerView
     * @param position
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Three cases: above the first visible child, or past the last one, uses
        // smoothScrollToPosition. A visible target is scrolled by its top offset; with firstItem 3
        // and position 5, child 2's top is the distance scrolled.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

}
