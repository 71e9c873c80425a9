/*
 * Shows the invitations received that are still pending, ten per page, and lets the user approve
 * one or open a chat about it. initView binds the view and creates the presenter; initNewLogic
 * then builds the adapter and list and asks for page 1. Results come back through the on-load
 * callbacks, which fill the adapter and advance the shared page counter that onLoadMoreRequested
 * reads. Approving sends the row's position with the request, so the success callback can remove
 * that row and broadcast a count update.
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
import com.brivomex.fashionshow.publicaudience.mine.manageinvite.adapter.UnconfirmedReceiveAdapter;
import com.brivomex.fashionshow.publicaudience.mine.manageinvite.presenter.ManageInvitePresenter;
import com.brivomex.fashionshow.publicaudience.model.response.InviteListData;
import com.brivomex.fashionshow.publicaudience.utils.IntentUtils;
import com.brivomex.fashionshow.publicaudience.utils.ListUtils;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 未确认 接收的邀约
 */

public class UnconfirmedReceiveFragment extends EFBaseDataFragment
        implements BaseQuickAdapter.RequestLoadMoreListener,
        ManageInviteContract.ReceiveInviteView {


    /**
     * Filled by the generated binding during initView and set back to null when onDestroyView
     * unbinds.
     */
    @BindView(R.id.rv_unconfirmed)
    RecyclerView mRecyclerView;
    private Unbinder unbinder;


    /**
     * The adapter is built on this list, so first-page results are cleared and refilled here in
     * place rather than replacing the list.
     */
    private List<InviteListData> mDataSource = new ArrayList<>();
    private UnconfirmedReceiveAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Next page to request: getData resets it to 1 and each successful load advances it, so after
     * a first page of 10 items, load-more asks for page 2.
     */
    private int page = 1;
    private int pageSize = 10;

    private ManageInviteContract.Presenter mPresenter;

    @Override
    public int layoutResId() {
        return R.layout.fragment_mine_invite_unconfirmed;
    }

    @Override
    public void initView(View rootView) {
        // Must run before initNewLogic, because initAdapter and initRecycler both use
        // mRecyclerView.
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter = new ManageInvitePresenter(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initNewLogic() {
        // The adapter is created first so setAdapter in initRecycler receives it rather than null.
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
        // Restarting at 1 makes refresh and the error-view retry reload from the top;
        // onLoadFirstDataSuccess then replaces the whole list.
        page = 1;
        // onLoadMoreRequested sends the same two filter strings, so every page comes from the same
        // list.
        mPresenter.getInviteList(page, pageSize, "PENDING", "ACTOR");
    }

    private void initRecycler() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initAdapter() {
        mAdapter = new UnconfirmedReceiveAdapter(getActivity(), mDataSource);
        mAdapter.openLoadAnimation();
        // Ties load-more to scrolling this RecyclerView; it is answered by onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<InviteListData> dataSource = mAdapter.getData();
                InviteListData inviteListResponse = dataSource.get(position);
                if (inviteListResponse != null){
                    IntentUtils.intentToExhibitorDetail(mContext, inviteListResponse);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                int id = view.getId();

                switch (id) {
                    //确认
                    case R.id.tv_invite_confirmed:

                        // Reads the adapter's live list, because approved rows are removed from
                        // it.
                        List<InviteListData> dataSource = mAdapter.getData();
                        if (ListUtils.isEmpty(dataSource)) {
                            return;
                        }
                        // Skips a position that is no longer in the list.
                        if (dataSource.size() > position) {
                            String id1 = dataSource.get(position).getId();
                            // The position is passed along so updateInviteStateSuccess knows which
                            // row to remove.
                            mPresenter.updateInviteState("APPROVE", id1,
                                    "", "", position);
                        }
                        break;
                    case R.id.tv_invite_advisory:
                        // Chat is offered only when IM is enabled in AppConfig; otherwise a toast
                        // is shown.
                        if (!AppConfig.getIM()){
                            showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                            return;
                        }
                        List<InviteListData> dataSource1 = mAdapter.getData();
                        InviteListData inviteListData = dataSource1.get(position);
                        if (inviteListData == null) {
                            return;
                        }
                        String imUserName = MobUserHelper.getUserMobAccount();
                        // The current user needs an IM account before a chat can start.
                        if (TextUtils.isEmpty(imUserName)) {
                            showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                            return;
                        }
                        String actorId = inviteListData.getImUserName();
                        // Without the other party's IM name there is no one to chat with, so the
                        // offline message is shown.
                        if (TextUtils.isEmpty(actorId)) {
                            showToast(getResources().getString(R.string.exhibitor_consulting_offline));
                            return;
                        }
                        String actorLogo = inviteListData.getLogo();
                        String actorName = inviteListData.getActor();
                        // Stores the conversation's logo and name locally before the chat screen
                        // opens.
                        EFDBHelper.updateOrInsertIMConversation(actorLogo, actorName, actorId);
                        ChatActivity.toChat(mContext, actorId, actorName);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRecyclerView through the generated binding.
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        // Unlike getData, this does not reset page; it asks for the page that the last success
        // moved to.
        mPresenter.getInviteList(page, pageSize, "PENDING", "ACTOR");
    }

    @Override
    public void onLoadFirstDataEmpty(boolean isPrivate) {
        closeRefreshView();
        showNoneDataView();
    }

    @Override
    public void onLoadFirstDataSuccess(boolean isPrivate, boolean hasMore, Collection list) {
        closeRefreshView();
        hiddenEmptyView();
        mDataSource.clear();
        mDataSource.addAll(list);
        mAdapter.notifyDataSetChanged();
        // With no more pages, loadMoreEnd stops further load-more requests.
        if (!hasMore) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // page is advanced only when isPrivate is false, so a private first load leaves the next
        // request on the same page.
        if (!isPrivate) {
            page++;
        }
    }

    @Override
    public void onLoadMoreDataSuccess(int totalCount, boolean hasMore, Collection list) {
        // An empty result ends paging and leaves page unchanged.
        if (ListUtils.isEmpty(list)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.addData(list);
            mAdapter.loadMoreComplete();
            page++;
        }
    }

    @Override
    public void onLoadDataFailed(boolean isCache, int page, boolean isFirstPage, String result) {
        closeRefreshView();
        // A cached failure only closes the refresh view.
        if (!isCache) {
            if (isFirstPage) {
                // A failed first page shows an error view whose click runs getData again from page
                // 1.
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData();
                    }
                });
            } else {
                // page was not advanced, so retrying load-more asks for the same page again.
                mAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void updateInviteStateSuccess(String result, int position) {
        // Guards against a result that arrives before initAdapter has run.
        if (mAdapter == null) {
            return;
        }
        mAdapter.remove(position);
        // Tells listeners that the invitation counts have changed after a row leaves the pending
        // list.
        ReceiverManager.getIntance().sendBroadCastReceiver(getContext(), "com.invite.update.count");
    }

    @Override
    public void updateInviteStateFailed(String code) {

    }

    @Override
    public void updateInviteStateCode(String msg) {

    }
}
