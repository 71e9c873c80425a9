/*
 * Shows a paged list of feedback entries with pull-to-refresh, load-more, and a state view for
 * loading, empty and error. A presenter fetches pages by number and calls back into the view
 * methods below. The first-page callback replaces the adapter's data, the load-more callback
 * appends to it, and each success advances mCurPage. The refresh gesture, the error view's retry
 * button and the "com.feedback.submit" broadcast all reset mCurPage to the start page and request
 * again. When the view is destroyed, the receiver is unregistered and the presenter's requests are
 * cancelled.
 */
package com.brivomex.fashionshow.publicaudience.mine.setting.feedback.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.FragmentUtils;
import com.brivomex.fashionshow.baselib.utils.ListUtils;
import com.brivomex.fashionshow.baselib.utils.NetUtil;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.baselib.widget.EFEmptyView;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseFragment;
import com.brivomex.fashionshow.publicaudience.mine.setting.feedback.FeedbackContract;
import com.brivomex.fashionshow.publicaudience.mine.setting.feedback.adapter.FeedbackListAdapter;
import com.brivomex.fashionshow.publicaudience.mine.setting.feedback.presenter.FeedbackPresenter;
import com.brivomex.fashionshow.publicaudience.model.response.FeedbackResponse;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FeedbackListFragment extends EFBaseFragment implements FeedbackContract.IFeedbackView,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.srl_feedback_refresh)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.rv_feedback_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.ev_feedback_state_view)
    EFEmptyView mEmptyView;

    /**
     * Page numbers start at 1, and every reload path resets mCurPage to this value.
     */
    public static final int PAGE_START = 1;
    private Unbinder mUnBinder;
    private FeedbackContract.AbsFeedbackPresenter mPresenter;
    private List<FeedbackResponse> mDataSource;
    private FeedbackListAdapter mAdapter;
    /**
     * Next page to request. It is incremented only in the success callbacks, so after page 1 loads
     * it holds 2 and the next load-more asks for page 2.
     */
    private int mCurPage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback_list, container, false);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFeedbackData();
        initEvent();
    }

    @Override
    public void initData() {

    }

    private void initFeedbackData() {
        // Listens for the action that the submit screen broadcasts after a successful submission;
        // onDestroyView unregisters it.
        ReceiverManager.getIntance().registerReceiver(mContext, mReceiver, "com.feedback.submit");
        mPresenter = new FeedbackPresenter(this, 1);
        mCurPage = PAGE_START;
        mPresenter.loadFeedbackList(mCurPage);

        mDataSource = new ArrayList<>();
        mAdapter = new FeedbackListAdapter(mDataSource);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation();
        mAdapter.enableLoadMoreEndClick(true);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // The list stays hidden behind the loading view until a first-page callback switches to
        // content, empty or error.
        showLoading();
    }

    private void initEvent() {
        mRefreshView.setColorSchemeColors(ThemeConfig.getConfigThemeColor(), mContext.getResources().getColor(R.color.colorPrimaryDark));
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a connection the spinner is stopped at once and mCurPage is left
                // unchanged.
                if (!NetUtil.isNetworkConnected(mContext)) {
                    mRefreshView.setRefreshing(false);
                    return;
                }
                mCurPage = PAGE_START;
                // Refresh reuses the load-more request; with mCurPage reset it asks for page 1.
                onLoadMoreRequested();
            }
        });
    }

    private void showLoading() {
        mEmptyView.showLoading();
        mRecyclerView.setVisibility(View.GONE);
    }

    private void showContent() {
        mEmptyView.hidden();
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private void showNoneData() {
        mEmptyView.showNoneData();
        mRecyclerView.setVisibility(View.GONE);
    }

    private void showErrorData(String msg) {
        mEmptyView.showNetworkError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry goes ahead only when AppUtil.handleClickAndNet returns true; it then
                // shows loading and requests page 1 again.
                if (!AppUtil.handleClickAndNet(mContext)) {
                    return;
                }
                showLoading();
                mCurPage = PAGE_START;
                mPresenter.loadFeedbackList(mCurPage);
            }
        });
    }

    private void onRefreshComplete() {
        // ButterKnife's unbind clears bound views, so this guard covers callbacks that arrive
        // after onDestroyView.
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(false);
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads from page 1 so a newly submitted entry shows up; unlike the retry path, the
            // state view is not switched to loading.
            if (intent != null && TextUtils.equals(intent.getAction(), "com.feedback.submit")) {
                mCurPage = PAGE_START;
                mPresenter.loadFeedbackList(mCurPage);
            }
        }
    };

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Requests whatever mCurPage holds without advancing it, so a failed page is asked for
        // again with the same number.
        mPresenter.loadFeedbackList(mCurPage);
    }

    @Override
    public void onLoadFirstDataEmpty(boolean refresh) {
        // Callbacks can arrive after the fragment has left its activity; returning early avoids
        // touching its views.
        if (FragmentUtils.isDetached(this)) {
            return;
        }
        onRefreshComplete();
        showNoneData();
    }

    @Override
    public void onLoadFirstDataSuccess(boolean refresh, boolean hasMore, Collection data) {
        if (FragmentUtils.isDetached(this)) {
            return;
        }
        onRefreshComplete();
        if (mAdapter == null) {
            return;
        }
        // setNewData replaces all earlier pages. The increment that follows leaves page 2 as the
        // next request after a page-1 reload.
        mAdapter.setNewData((List) data);
        mCurPage++;
        showContent();
        // loadMoreComplete keeps paging open, while loadMoreEnd(true) marks the last page with the
        // footer hidden.
        if (hasMore) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onLoadMoreDataSuccess(int requestId, boolean hasMore, Collection data) {
        if (FragmentUtils.isDetached(this)) {
            return;
        }

        if (mAdapter == null) {
            return;
        }

        mCurPage++;
        // Appends the page to the existing rows rather than replacing them.
        mAdapter.addData(data);
        if (hasMore) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onLoadDataFailed(boolean isCache, int page, boolean isFirstPage, String error) {
        if (FragmentUtils.isDetached(this)) {
            return;
        }

        // On a first-page failure, the full error view appears only when no rows are shown;
        // otherwise the existing rows stay and only a toast appears. Later-page failures mark the
        // load-more footer as failed, with mCurPage unchanged.
        if (isFirstPage) {
            onRefreshComplete();

            if (mAdapter == null || ListUtils.isEmpty(mAdapter.getData())) {
                showErrorData(error);
            } else {
                showToast(error);
            }
        } else if (mAdapter != null) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.cancelRequest();
        }
        // Pairs with the registration made in initFeedbackData, so the receiver does not outlive
        // the view.
        ReceiverManager.getIntance().unRegisterReceiver(mReceiver);
    }

}
