/*
 * Shows the visitor's confirmed invitations as a paged list, with tap-through to the exhibitor's
 * detail page and an advisory button that opens an IM chat. getData restarts at page one and asks
 * the presenter for APPROVE invitations in the VISITOR role. The presenter answers through the
 * view callbacks below, which fill mDataSource (the same list the adapter displays) and advance
 * page. Load-more reuses the current page value, so page must move only after a successful load.
 * initView has to run before initNewLogic, because the presenter and the bound RecyclerView are
 * created there.
 */
package com.brivomex.fashionshow.publicaudience.mine.manageinvite.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.fashionshow.moblib.ui.ChatActivity;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseDataFragment;
import com.brivomex.fashionshow.publicaudience.config.AppConfig;
import com.brivomex.fashionshow.publicaudience.data.EFDBHelper;
import com.brivomex.fashionshow.publicaudience.data.MobUserHelper;
import com.brivomex.fashionshow.publicaudience.mine.manageinvite.ManageInviteContract;
import com.brivomex.fashionshow.publicaudience.mine.manageinvite.adapter.ConfirmedAdapter;
import com.brivomex.fashionshow.publicaudience.mine.manageinvite.presenter.ManageInvitePresenter;
import com.brivomex.fashionshow.publicaudience.model.response.InviteListData;
import com.brivomex.fashionshow.publicaudience.utils.IntentUtils;
import com.brivomex.fashionshow.publicaudience.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @desc：邀约管理——已确认的
 */
public class ConfirmedFragment extends EFBaseDataFragment implements BaseQuickAdapter.RequestLoadMoreListener
        , ManageInviteContract.SendInviteView{

    @BindView(R.id.rv_confirmed) RecyclerView mRecyclerView;
    private Unbinder unbinder;
    private ConfirmedAdapter mAdapter;
    /**
     * Shared by reference with the adapter, so clearing and refilling it, then calling
     * notifyDataSetChanged, replaces what is shown.
     */
    private List<InviteListData> mDataSource = new ArrayList<>();
    /**
     * Next page to request: 1 after getData, then raised by one after each successful load that is
     * not a refresh.
     */
    private int page = 1;
    private int pageSize = 10;
    private LinearLayoutManager mLayoutManager;
    private ManageInviteContract.Presenter mPresenter;

    @Override
    public int layoutResId() {
        return R.layout.fragment_mine_invite_confirmed;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // The presenter is built here rather than received through setPresenter, which is left
        // empty.
        mPresenter = new ManageInvitePresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initNewLogic() {
        // initRecycler attaches mAdapter, so the adapter must exist first.
        initAdapter();
        initRecycler();
        getData();
    }

    @Override
    public void refreshData() {
        getData();
    }

    private void getData() {
        showRefreshView();
        // Resetting to 1 makes a refresh or retry start over instead of continuing from the last
        // loaded page.
        page = 1;
        mPresenter.getInviteList(page, pageSize, "APPROVE", "VISITOR");
    }

    private void initRecycler() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initAdapter() {
        mAdapter = new ConfirmedAdapter(getActivity(), mDataSource);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InviteListData inviteListData = mAdapter.getData().get(position);
                if (inviteListData != null) {
                    IntentUtils.intentToExhibitorDetail(mContext, inviteListData);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_invite_advisory) {
                    // The checks run in order. IM switched off or no local IM account both show
                    // the unused message, a missing item ends silently, and an exhibitor without
                    // an IM user name shows the offline message.
                    if (!AppConfig.getIM()) {
                        showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                        return;
                    }
                    InviteListData data = mAdapter.getData().get(position);
                    if (data == null)
                        return;
                    if (TextUtils.isEmpty(MobUserHelper.getUserMobAccount())) {
                        showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                        return;
                    }
                    String conversationId = data.getImUserName();
                    if (TextUtils.isEmpty(conversationId)) {
                        showToast(getResources().getString(R.string.exhibitor_consulting_offline));
                        return;
                    }
                    String senderName = data.getActor(); //展商单位
                    String senderLogo = data.getLogo();//展商logo
                    // The conversation is recorded with the exhibitor's logo and name before the
                    // chat screen opens with the same id.
                    EFDBHelper.updateOrInsertIMConversation(senderLogo, senderName, conversationId);
                    ChatActivity.toChat(mContext, conversationId, senderName);
                }
            }
        });
    }

    /**
     * Left empty, so cancel results from the presenter do not change this list.
     */
    @Override
    public void cancelInviteSuccess(int position) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void cancelInviteFailed() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView; unbinding a second time throws IllegalStateException.
        unbinder.unbind();
    }


    @Override
    public void onLoadMoreRequested() {
        // There is no page reset here: it asks for the page set by the previous successful load,
        // e.g. 2 after the first page loaded with refresh false.
        mPresenter.getInviteList(page, pageSize, "APPROVE", "VISITOR");
    }

    @Override
    public void onLoadFirstDataEmpty(boolean refresh) {
        closeRefreshView();
        showNoneDataView();
    }

    @Override
    public void onLoadFirstDataSuccess(boolean refresh, boolean hasMore, Collection collection) {
        closeRefreshView();
        hiddenEmptyView();
        mDataSource.clear();
        mDataSource.addAll(collection);
        mAdapter.notifyDataSetChanged();
        if (!hasMore) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // Only a non-refresh load advances page; after a refresh, page keeps the value getData
        // set.
        if (!refresh) {
            page++;
        }
    }

    @Override
    public void onLoadMoreDataSuccess(int interval, boolean hasMore, Collection collection) {
        // An empty page ends load-more without advancing page.
        if (ListUtils.isEmpty(collection)) {
            mAdapter.loadMoreEnd();
            return;
        }
        mAdapter.addData(collection);
        mAdapter.loadMoreComplete();
        page++;
    }

    @Override
    public void onLoadDataFailed(boolean isCache, int page, boolean isFirstPage, String msg) {
        closeRefreshView();
        // Failures served from cache only close the refresh view. A fresh first-page failure shows
        // the error view, whose retry calls getData, and a failure on a later page marks the
        // load-more footer as failed.
        if (!isCache) {
            if (isFirstPage) {
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            } else {
                mAdapter.loadMoreFail();
            }
        }
    }
}
