/*
 * Shows a swipe-refreshable list of notices of one type, which arrives as a fragment argument, and
 * opens a detail screen from an item's invite-detail button. Once the host activity is created, it
 * reads the type, builds the presenter and adapter, puts the empty view into its loading state,
 * attaches the refresh and click listeners, and then asks the presenter for the list. The
 * presenter answers through onLoadListDataSuccess or onLoadListDataFailed. Each of these stops the
 * refresh spinner and sets the empty view to no-data, network-error or hidden before the page list
 * goes to the adapter. Views bound in onCreateView are released in onDestroyView.
 */
package com.brivomex.fashionshow.publicaudience.message.notification.view.fragment;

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
import com.brivomex.fashionshow.publicaudience.message.notification.adapter.NotifySponsorAdapter;
import com.brivomex.fashionshow.publicaudience.message.notification.presenter.NoticePresenter;
import com.brivomex.fashionshow.publicaudience.message.notification.view.activity.NotifyInviteDetailActivity;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeListData;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 消息中心 - 邀约整合Fragment
 */
public class NotifySponsorFragment extends EFBaseFragment implements NotifyTypeDetailContract.INotifyListView {
    /**
     * Bundle key under which getInstance stores the notice type and obtainIntent reads it back.
     */
    public static final String PARAM_TYPE = "type";

    /**
     * 类型
     */
    private String mNotifyType;

    /**
     * ButterKnife.bind fills these three views in onCreateView, and unbind sets them back to null
     * in onDestroyView, which is why the callbacks below check them for null.
     */
    @BindView(R.id.ev_message_notify_empty)
    EFEmptyView mEmptyView;
    @BindView(R.id.rv_message_notify_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_message_notify_refresh)
    SwipeRefreshLayout mRefreshView;
    /**
     * Handle returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder mUnbinder;

    /**
     * 数据源
     */
    private List<NoticeListData> mDataSource;
    /**
     * Adapter built over mDataSource; each later result replaces its data through setNewData.
     */
    private NotifySponsorAdapter mAdapter;
    /**
     * Created in initSponsorData, so loadData must not run before that call.
     */
    private NotifyTypeDetailContract.Presenter mPresenter;

    /**
     * Puts the type into the arguments bundle so it is restored with the fragment; for example
     * getInstance("INVITE") leads obtainIntent to set mNotifyType to "INVITE".
     */
    public static NotifySponsorFragment getInstance(String type) {
        NotifySponsorFragment fragment = new NotifySponsorFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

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
        // The type must be read before loadData. initSponsorData must create mAdapter and
        // mPresenter before initEvent attaches listeners to the adapter and before loadData calls
        // the presenter.
        obtainIntent();
        initSponsorData();
        initEvent();
        loadData(1);
    }

    private void obtainIntent() {
        Bundle arguments = getArguments();
        // Without arguments, as with the plain constructor, mNotifyType stays null and that null
        // is passed to the presenter.
        if (arguments != null) {
            mNotifyType = arguments.getString(PARAM_TYPE);
        }
    }

    private void initSponsorData() {
        // The presenter gets this fragment as its view. The spinner colors come from the theme
        // color and colorPrimaryDark, and the empty view stays in loading state until the first
        // callback arrives.
        mPresenter = new NoticePresenter(this);
        //刷新颜色
        mRefreshView.setColorSchemeColors(ThemeConfig.getConfigThemeColor(),
                mContext.getResources().getColor(R.color.colorPrimaryDark));

        // 初始化加载列表样式
        mEmptyView.showLoading();

        mDataSource = new ArrayList<>();
        mAdapter = new NotifySponsorAdapter(mDataSource);
        // Adds spacing between rows; this runs once, since each further call would add another
        // decoration.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(1, 10));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void loadData(int page) {
        // Requests the list for mNotifyType; the result comes back through onLoadListDataSuccess
        // or onLoadListDataFailed.
        mPresenter.getNoticeList(mNotifyType);
    }

    private void initEvent() {
        // Pull-to-refresh reloads the list, and refreshComplete stops the spinner in either
        // callback.
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(1);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the invite-detail child view reacts; taps on other child views do nothing
                // here.
                if (view.getId() == R.id.tv_item_notify_invite_detail) {
                    NoticeListData data = mAdapter.getData().get(position);
                    if (data != null) {
                        // Opens the detail screen with the notice id; the flag is true when the
                        // notice is unread, so isRead() false passes true.
                        NotifyInviteDetailActivity.toScan(mContext, data.getId(),
                                !data.isRead());
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is null if onCreateView never ran; unbind sets the bound view fields to null
        // and throws if it is called twice.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    private void refreshComplete() {
        if (mRefreshView != null) {
            // Posting moves setRefreshing(false) onto the view's message queue instead of running
            // it inside the callback.
            mRefreshView.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshView.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void setPresenter(NotifyTypeDetailContract.Presenter presenter) {

    }

    @Override
    public void onLoadListDataFailed(boolean isLoadMore, String message) {
        refreshComplete();
        // A load-more failure shows neither a toast nor the error view. A first-page failure with
        // an empty message still shows the error view but no toast.
        if (!isLoadMore && !TextUtils.isEmpty(message)) {
            showToast(message);
        }

        if (!isLoadMore && mEmptyView != null) {
            // The retry button puts the view back into loading and requests the list again.
            mEmptyView.showNetworkError(message, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEmptyView.showLoading();
                    loadData(1);
                }
            });
        }
    }

    @Override
    public void onLoadListDataSuccess(boolean isLoadMore, NoticeListResponse response) {
        refreshComplete();
        // A null empty view means the views were unbound after onDestroyView, so the result is
        // dropped.
        if (mEmptyView == null) {
            return;
        }
        // A null response or an empty page list shows the no-data state and leaves the adapter's
        // rows as they were.
        if (response == null || ListUtils.isEmpty(response.getPageList())) {
            mEmptyView.showNoneData();
            return;
        }
        //成功
        mEmptyView.hidden();
        // Replaces the adapter's data with this page list, so the screen shows only the latest
        // result.
        mAdapter.setNewData(response.getPageList());
    }
}
