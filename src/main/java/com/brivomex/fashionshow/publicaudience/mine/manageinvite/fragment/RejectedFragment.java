/*
 * Shows a paged, scrollable list of the visitor's invites that the presenter returns for status
 * "DISAPPROVE", with a tap opening the exhibitor detail and an advisory button opening an IM chat.
 * initView binds the view and creates the presenter, and then initNewLogic builds the adapter,
 * attaches it to the RecyclerView and loads page 1. The presenter reports back through the onLoad*
 * callbacks, which fill the shared mDataSource and move the page counter. getData restarts from
 * page 1, and onLoadMoreRequested asks for whatever page the counter holds.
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
import com.brivomex.fashionshow.publicaudience.mine.manageinvite.adapter.RejectedAdapter;
import com.brivomex.fashionshow.publicaudience.mine.manageinvite.presenter.ManageInvitePresenter;
import com.brivomex.fashionshow.publicaudience.model.response.InviteListData;
import com.brivomex.fashionshow.publicaudience.utils.IntentUtils;
import com.brivomex.fashionshow.publicaudience.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 描述：我的预约-被拒绝
 */

public class RejectedFragment extends EFBaseDataFragment
        implements BaseQuickAdapter.RequestLoadMoreListener, ManageInviteContract.SendInviteView {

    @BindView(R.id.rv_rejected)
    RecyclerView mRecyclerView;

    private Unbinder unbinder;
    private ManageInviteContract.Presenter mPresenter;

    private LinearLayoutManager mLayoutManager;

    private RejectedAdapter mAdapter;
    /**
     * This same list instance is handed to the adapter, so the first-page callback clears and
     * refills it in place instead of replacing it.
     */
    private List<InviteListData> mDataSource = new ArrayList<>();

    /**
     * Holds the next page to request. getData resets it to 1, and each successful load increments
     * it: after a first load with action false it is 2, so the next load-more asks for page 2.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public int layoutResId() {
        return R.layout.fragment_mine_invite_rejected;
    }

    @Override
    public void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        // The presenter must exist before initNewLogic runs, because getData calls it right away.
        mPresenter = new ManageInvitePresenter(this);
    }

    @Override
    public void initNewLogic() {
        // initAdapter must run first: it passes mRecyclerView to the load-more listener, and
        // initRecycler sets mAdapter on the view, which would otherwise be null.
        initAdapter();
        initRecycler();
        getData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void refreshData() {
        getData();
    }

    private void getData() {
        showRefreshView();
        page = 1;
        // These are the same status and role arguments that onLoadMoreRequested sends, so the
        // refreshed list and the appended pages come from one query.
        mPresenter.getInviteList(page, pageSize, "DISAPPROVE", "VISITOR");
    }

    private void initRecycler() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initAdapter() {
        mAdapter = new RejectedAdapter(getActivity(), mDataSource);
        mAdapter.openLoadAnimation();
        // Registers this fragment so that scrolling near the end of mRecyclerView calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which is mDataSource. A null entry is
                // ignored rather than opened.
                InviteListData inviteData = mAdapter.getData().get(position);
                if (inviteData != null) {
                    IntentUtils.intentToExhibitorDetail(mContext, inviteData);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The checks run in order: IM enabled, item present, local Mob account set, peer
                // IM account set. Each failure except the missing item shows a toast and stops
                // before any conversation is written or chat opened.
                if (view.getId() == R.id.tv_invite_advisory) {
                    // 判断是否开启了IM功能
                    if (!AppConfig.getIM()) {
                        showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                        return;
                    }
                    InviteListData inviteData = mAdapter.getData().get(position);
                    if (inviteData == null) {
                        return;
                    }
                    // 未登录Mob
                    if (TextUtils.isEmpty(MobUserHelper.getUserMobAccount())) {
                        showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                        return;
                    }
                    //对方IM账号
                    String toImAccount =  inviteData.getImUserName();
                    if (TextUtils.isEmpty(toImAccount)) {
                        showToast(getResources().getString(R.string.exhibitor_consulting_offline));
                        return;
                    }
                    String mobLogo =  inviteData.getLogo();
                    String mobName =  inviteData.getActor();
                    // 更新会话列表
                    EFDBHelper.updateOrInsertIMConversation(mobLogo, mobName, toImAccount);
                    // 跳转聊天
                    ChatActivity.toChat(mContext, toImAccount, mobName);
                }
            }
        });
    }

    /**
     * super runs first, and then the bound RecyclerView field is cleared. A second call would
     * throw from the binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(Object o) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Unlike getData, this keeps the current page, so it fetches the page after the last one
        // loaded.
        mPresenter.getInviteList(page, pageSize, "DISAPPROVE", "VISITOR");
    }

    @Override
    public void onLoadFirstDataEmpty(boolean action) {
        closeRefreshView();
        showNoneDataView();
    }

    @Override
    public void onLoadFirstDataSuccess(boolean action, boolean isNext, Collection data) {
        closeRefreshView();
        hiddenEmptyView();
        mDataSource.clear();
        mDataSource.addAll(data);
        mAdapter.notifyDataSetChanged();
        if (!isNext) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        if (!action) {
            page ++;
        }
    }

    @Override
    public void onLoadMoreDataSuccess(int action, boolean isNext, Collection data) {
        // An empty page ends load-more without advancing page. Otherwise the rows are appended and
        // page moves on: with page 3, the data is added and page becomes 4.
        if (ListUtils.isEmpty(data)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.addData(data);
            mAdapter.loadMoreComplete();
            page ++;
        }
    }

    @Override
    public void onLoadDataFailed(boolean isCache, int page, boolean isFirstPage, String message) {
        closeRefreshView();
        if (!isCache) {
            if (isFirstPage) {
                // On a first-page failure, the error view's click reruns getData from page 1.
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            } else {
                // Marks load-more as failed. Because page was not advanced, the adapter's retry
                // requests the same page again.
                mAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void cancelInviteSuccess(int position) {

    }

    @Override
    public void cancelInviteFailed() {

    }

}
