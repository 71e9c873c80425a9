package com.brivomex.fashionshow.publicaudience.message.notification.view.fragment;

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
import com.brivomex.fashionshow.baselib.utils.ListUtils;
import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.baselib.utils.NetUtil;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.baselib.widget.EFEmptyView;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseFragment;
import com.brivomex.fashionshow.publicaudience.message.notification.NotifyContract;
import com.brivomex.fashionshow.publicaudience.message.notification.adapter.NotifyAdapter;
import com.brivomex.fashionshow.publicaudience.message.notification.presenter.NoticeV2Presenter;
import com.brivomex.fashionshow.publicaudience.message.notification.view.activity.NotifyInviteDetailActivity;
import com.brivomex.fashionshow.publicaudience.message.notification.view.activity.NotifyListActivity;
import com.brivomex.fashionshow.publicaudience.message.utils.DotHelper;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeListData;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;

import java.util.ArrayList;
import java.util.List;

public class MessageNotifyFragment extends EFBaseFragment implements NotifyContract.INotifyListViewV2 {
    @BindView(R.id.rv_message_notify_content)
    RecyclerView mRecyclerView;

    @BindView(R.id.ev_message_notify_empty)
    EFEmptyView mEmptyView;

    @BindView(R.id.rl_message_notify_refresh)
    SwipeRefreshLayout mRefreshView;

    private NotifyAdapter mAdapter;
    private NotifyContract.Presenter mPresenter;
    private Unbinder mUnbinder;
    private View mRootView;

    //当前页
    private int mCurPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView != null) {
            ViewGroup mViewGroup = (ViewGroup) mRootView.getParent();
            if (mViewGroup != null) {
                mViewGroup.removeView(mRootView);
            }
            mUnbinder = ButterKnife.bind(this, mRootView);
        } else {
            mRootView = inflater.inflate(R.layout.fragment_message_notify, container, false);
            mUnbinder = ButterKnife.bind(this, mRootView);
        }

        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initRecyclerData();
        initOtherData();
        initEvent();
    }

    private void initOtherData() {
        mRefreshView.setColorSchemeColors(ThemeConfig.getConfigThemeColor(), mContext.getResources().getColor(R.color.colorPrimaryDark));
        mPresenter = new NoticeV2Presenter(this);
        mPresenter.getNoticeList(mCurPage, true);

        //注册消息读取状态更新 广播
        ReceiverManager.getIntance().registerReceiver(mContext, mReceiver, "com.notify.list.update");
    }

    private void initRecyclerData() {
        ArrayList<NoticeListData> noticeList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new NotifyAdapter(noticeList);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initEvent() {
        //item点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, NotifyInviteDetailActivity.class);
                startActivity(intent);
            }
        });

        //侧滑点击事件
        mAdapter.setOnSlidListener(new NotifyAdapter.IonSlidingViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击快速点击
                if (!AppUtil.handleClickAndNet(mContext)) {
                    return;
                }

                NoticeListData data = (NoticeListData) mAdapter.getData().get(position);
                if (data == null) {
                    return;
                }

                NotifyListActivity.show(mContext, data.getNoticeType(), data.getTitle());
            }

            @Override
            public void onDeleteClick(View view, int position) {
                //点击快速点击
                if (!AppUtil.handleClickAndNet(mContext)) {
                    return;
                }

                startProgressDialog("正在删除...");
                NoticeListData data = (NoticeListData) mAdapter.getData().get(position);
                mPresenter.delNoticeItem(data.getId());
            }
        });

        //刷新事件
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getNoticeList(mCurPage, false);
            }
        });
    }

    private void showEmptyView() {
        mEmptyView.showNoneData();
        mRecyclerView.setVisibility(View.GONE);
    }

    private void showDataErrorView() {
        if (mEmptyView != null) {
            mEmptyView.showNetworkError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtil.isNetworkConnected(mContext)) {
                        mEmptyView.showLoading();
                        mPresenter.getNoticeList(mCurPage, false);
                    } else {
                        showToast(getResources().getString(R.string.toast_nouse));
                    }
                }
            });
        }

        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    private void showContentView() {
        mEmptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private void hiddenRefreshView() {
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true);
        }
    }

    private boolean canStatEnable() {
        return getUserVisibleHint();
    }

    public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isResume) {
        if (isVisibleToUser) {
            LogUtils.d("stat111111", "通知 onVisibilityChangedToUser 显示");
        } else {
            LogUtils.d("stat111111", "通知 onVisibilityChangedToUser 隐藏");
        }
    }

    @Override
    public void setPresenter(NotifyContract.Presenter presenter) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ReceiverManager.getIntance().unRegisterReceiver(mReceiver);

        mUnbinder.unbind();
        mPresenter.unSubscriber();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onLoadListDataFailed(boolean isPullDown, String msg) {
        if (!isPullDown) {
            hiddenRefreshView();
            if (mAdapter != null && !ListUtils.isEmpty(mAdapter.getData())) {
                return;
            }
            showDataErrorView();
        }
    }

    @Override
    public void onLoadListDataSuccess(boolean isPullDown, List<NoticeListData> noticeList) {
        hiddenRefreshView();
        showContentView();
        if (!ListUtils.isEmpty(noticeList)) {
            showContentView();
            mAdapter.setNewData(noticeList);
            int unRead = 0;
            for (NoticeListData data : noticeList) {
                if (!data.isRead()) {
                    unRead++;
                }
            }
            //通知未读消息数
            DotHelper.setNoticeUnReadNum(unRead);
            ReceiverManager.getIntance().sendBroadCastReceiver(mContext, "com.message.list.update");
        } else {
            showEmptyView();
            DotHelper.setNoticeUnReadNum(0);
            ReceiverManager.getIntance().sendBroadCastReceiver(mContext, "com.message.list.update");
        }
    }

    @Override
    public void onNoticeDelSuccess() {
        stopProgressDialog();
        mPresenter.getNoticeList(mCurPage, false);
    }

    @Override
    public void onNoticeDelFailed(String msg) {
        stopProgressDialog();
        showToast(msg);
    }

    /**
     * 收到通知列表更新 广播
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals("com.notify.list.update", intent.getAction())) {
                if (mPresenter != null) {
                    mPresenter.getNoticeList(mCurPage, false);
                }
            }
        }
    };
}
