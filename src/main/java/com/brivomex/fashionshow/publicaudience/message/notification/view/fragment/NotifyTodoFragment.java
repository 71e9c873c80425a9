/*
 * Shows to-do notices in a swipe-refreshable list and opens a to-do detail screen when an item's
 * child view is tapped. After the host activity is created, initTodoData puts the empty view into
 * loading state and builds the adapter, using a guide title bound from resources, and the
 * presenter. initEvent then attaches the listeners, and loadData requests the "INVITE" list.
 * Results return through onLoadNoticeSuccess or onLoadNoticeFailed, which stop the spinner and set
 * the empty view state. onDestroyView unbinds the views and unsubscribes the presenter.
 */
package com.brivomex.fashionshow.publicaudience.message.notification.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.fashionshow.baselib.utils.ListUtils;
import com.brivomex.fashionshow.baselib.widget.EFEmptyView;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseFragment;
import com.brivomex.fashionshow.publicaudience.main.widget.SpaceItemDecoration;
import com.brivomex.fashionshow.publicaudience.message.notification.NotifyTodoListContract;
import com.brivomex.fashionshow.publicaudience.message.notification.adapter.NotifyTodoListAdapter;
import com.brivomex.fashionshow.publicaudience.message.notification.presenter.NoticeTodoListPresenter;
import com.brivomex.fashionshow.publicaudience.message.notification.view.activity.NotifyTodoDetailActivity;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeTodoDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 消息中心 - 待办
 */
public class NotifyTodoFragment extends EFBaseFragment implements NotifyTodoListContract.INoticeTodoListView {

    /**
     * Bound in onCreateView and set to null in onDestroyView, hence the null checks in the load
     * callbacks.
     */
    @BindView(R.id.ev_message_notify_empty)
    EFEmptyView mEmptyView;
    @BindView(R.id.rv_message_notify_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_message_notify_refresh)
    SwipeRefreshLayout mRefreshView;
    private Unbinder mUnbinder;

    /**
     * Filled by ButterKnife.bind before initTodoData passes it to the adapter.
     */
    @BindString(R.string.notify_todo_detail_guide_title)
    String mGuideTitle;

    /**
     * 数据源
     */
    private List<NoticeTodoDetailResponse> mDataSource;
    private NotifyTodoListAdapter mAdapter;
    /**
     * Created last in initTodoData, so loadData must follow that call.
     */
    private NotifyTodoListContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify_container, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initTodoData must run first, because initEvent needs mAdapter and loadData needs
        // mPresenter.
        initTodoData();
        initEvent();
        loadData(1);
    }

    @Override
    public void initData() {

    }

    private void initTodoData() {
        // 初始化加载列表样式
        mEmptyView.showLoading();

        mDataSource = new ArrayList<>();
        mAdapter = new NotifyTodoListAdapter(mDataSource, mGuideTitle);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(1, 10));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new NoticeTodoListPresenter(this);
    }

    private void loadData(int page) {
        // Always asks for the "INVITE" list and sends no page number.
        mPresenter.loadNoticeTodoList("INVITE");
    }

    private void initEvent() {
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(1);
            }
        });
        // Any child click the adapter reports opens the detail screen, because the view id is not
        // checked.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NoticeTodoDetailResponse response = mAdapter.getData().get(position);
                if (response == null) {
                    return;
                }

                String inviteTime = response.getInviteTime();
                // The detail screen is keyed by the item's invite time, and the second argument is
                // always true.
                NotifyTodoDetailActivity.toScan(mContext, inviteTime, true);
            }
        });
    }

    @Override
    public void setPresenter(NotifyTodoListContract.Presenter presenter) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

        // Tells the presenter to unsubscribe once the views are gone; mPresenter is null if
        // onActivityCreated never ran.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    @Override
    public void onLoadNoticeSuccess(List<NoticeTodoDetailResponse> list) {
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(false);
        }
        // The empty view is hidden first and shown again as no-data when the list is empty, so any
        // earlier loading or error state is cleared.
        if (mEmptyView != null) {
            mEmptyView.hidden();
        }

        // An empty list shows no-data and leaves the adapter's previous rows in place.
        if (ListUtils.isEmpty(list)) {
            if (mEmptyView != null) {
                mEmptyView.showNoneData();
            }
            return;
        }

        mAdapter.setNewData(list);
    }

    @Override
    public void onLoadNoticeFailed(String errorMsg) {
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(false);
        }
        if (mEmptyView != null) {
            // No toast is shown; the message goes to the error view, whose retry button shows
            // loading and reloads the list.
            mEmptyView.showNetworkError(errorMsg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEmptyView.showLoading();
                    loadData(1);
                }
            });
        }
    }
}
