/*
 * Shows the invitation notices of one notification type in a recycler view, with pull-to-refresh
 * and a view for the loading, empty and error states. getInstance puts the type in the arguments
 * bundle. onActivityCreated then reads it back, builds the presenter, adapter and broadcast
 * receiver, sets up the listeners and asks for the first load. The presenter reports back through
 * onLoadListDataSuccess or onLoadListDataFailed; both stop the refresh spinner and switch the
 * empty view. Two broadcast actions trigger a reload, and onDestroyView releases the view bindings
 * and the receiver.
 */
package com.brivomex.fashionshow.publicaudience.message.notification.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.fashionshow.baselib.utils.ListUtils;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.baselib.widget.EFEmptyView;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseFragment;
import com.brivomex.fashionshow.publicaudience.main.widget.SpaceItemDecoration;
import com.brivomex.fashionshow.publicaudience.message.notification.NotifyTypeDetailContract;
import com.brivomex.fashionshow.publicaudience.message.notification.adapter.NotifyInviteAdapter;
import com.brivomex.fashionshow.publicaudience.message.notification.presenter.NoticePresenter;
import com.brivomex.fashionshow.publicaudience.message.notification.view.activity.NotifyInviteDetailActivity;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeListData;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeListResponse;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;

import java.util.ArrayList;
import java.util.List;

public class NotifyInviteFragment extends EFBaseFragment implements NotifyTypeDetailContract.INotifyListView {
    /**
     * Key under which getInstance stores the notification type and obtainIntent reads it back.
     */
    public static final String PARAM_TYPE = "type";

    /**
     * The binding fills these three views in onCreateView and sets them to null on unbind, which
     * is why the load callbacks check mRefreshView and mEmptyView for null before use.
     */
    @BindView(R.id.rv_message_notify_content)
    RecyclerView mRecyclerView;

    @BindView(R.id.ev_message_notify_empty)
    EFEmptyView mEmptyView;

    @BindView(R.id.rl_message_notify_refresh)
    SwipeRefreshLayout mRefreshView;

    private NotifyInviteAdapter mAdapter;
    /**
     * List handed to the adapter when it is created; later results replace the adapter's data
     * through setNewData.
     */
    private List<NoticeListData> mDataSource;
    private Unbinder mUnbinder;
    private NotifyTypeDetailContract.Presenter mPresenter;

    /**
     * Stays null when no arguments bundle is set, and is passed unchanged to the presenter.
     */
    private String mNotifyType;

    public static NotifyInviteFragment getInstance(String notifyType) {
        NotifyInviteFragment fragment = new NotifyInviteFragment();
        // Keeping the type in the arguments bundle lets it survive when the system recreates the
        // fragment.
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_TYPE, notifyType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify_container, container, false);
        // Binding has to happen here, because initSponsorData and initEvent run later in
        // onActivityCreated and use the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setPresenter(NotifyTypeDetailContract.Presenter presenter) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: the type must be read before the first load, and initSponsorData creates
        // the adapter and presenter that initEvent and loadData depend on.
        obtainIntent();
        initSponsorData();
        initEvent();
        loadData(1);
    }

    private void obtainIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mNotifyType = bundle.getString(PARAM_TYPE);
        }
    }

    private void initSponsorData() {
        // The presenter is given this fragment, which implements the two list callbacks that
        // receive its results.
        mPresenter = new NoticePresenter(this);

        // The spinner cycles between the configured theme color and the primary dark color.
        mRefreshView.setColorSchemeColors(ThemeConfig.getConfigThemeColor(), mContext.getResources().getColor(R.color.colorPrimaryDark));
        // The loading state stays visible until the first callback switches the view to data,
        // empty or error.
        mEmptyView.showLoading();

        mDataSource = new ArrayList<>();
        mAdapter = new NotifyInviteAdapter(mDataSource);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(1, 10));
        mRecyclerView.setAdapter(mAdapter);

        // Listens for invite status changes and notice list updates. onDestroyView unregisters the
        // receiver, so each registration is paired with one view lifetime.
        ReceiverManager.getIntance().registerReceiver(mContext, mReceiver,
                "com.invite.status.change", "com.notify.list.update");
    }

    private void loadData(int page) {
        // Asks the presenter for the notices of mNotifyType; the outcome comes back through
        // onLoadListDataSuccess or onLoadListDataFailed.
        mPresenter.getNoticeList(mNotifyType);
    }

    private void initEvent() {
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(1);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only taps on an item's detail button open the detail screen; clicks on other
                // child views are ignored.
                if (id == R.id.tv_item_notify_invite_detail) {
                    NoticeListData noticeListData = (NoticeListData) mAdapter.getData().get(position);
                    if (noticeListData != null) {
                        // Opens the invite detail activity for the ID of the tapped notice.
                        NotifyInviteDetailActivity.toScan(mContext, noticeListData.getId(), true);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound views so later callbacks find null, and stops the broadcasts that would
        // otherwise start loads after the views are gone.
        if (mUnbinder != null) mUnbinder.unbind();
        ReceiverManager.getIntance().unRegisterReceiver(mReceiver);
    }

    @Override
    public void initData() {
    }

    private void refreshComplete() {
        if (mRefreshView != null) {
            // Posting to the refresh view's queue stops the spinner on the UI thread, after any
            // work already queued there.
            mRefreshView.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshView.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void onLoadListDataFailed(boolean isPullRefresh, String msg) {
        refreshComplete();

        // A failed pull refresh only stops the spinner. Any other failure shows the message as a
        // toast, when the message is non-empty, and switches to the error state.
        if (!isPullRefresh && !TextUtils.isEmpty(msg)) {
            showToast(msg);
        }

        if (!isPullRefresh && mEmptyView != null) {
            mEmptyView.showNetworkError(msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry puts the view back into the loading state before it reloads.
                    mEmptyView.showLoading();
                    loadData(1);
                }
            });
        }
    }

    @Override
    public void onLoadListDataSuccess(boolean isPullRefresh, NoticeListResponse noticeListResponse) {
        refreshComplete();
        if (mEmptyView == null) {
            return;
        }

        // A null response and an empty page list both show the no-data state; in that case the
        // adapter keeps its earlier items.
        if (noticeListResponse == null ||
                ListUtils.isEmpty(noticeListResponse.getPageList())) {
            mEmptyView.showNoneData();
        } else {
            mEmptyView.hidden();
            // Replaces the items instead of appending, so each load shows only the latest list.
            mAdapter.setNewData(noticeListResponse.getPageList());
        }
    }

    /**
     * 收到邀证状态更新、通知列表更新 广播
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Both registered actions cause the same full reload.
                if (TextUtils.equals(intent.getAction(), "com.invite.status.change") ||
                        TextUtils.equals(intent.getAction(), "com.notify.list.update")) {
                    loadData(1);
                }
            }
        }
    };
}
