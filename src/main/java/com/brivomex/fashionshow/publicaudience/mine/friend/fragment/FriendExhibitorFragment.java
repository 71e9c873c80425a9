/*
 * Shows a paged list of exhibitor friends, fetched through FriendPresenter and displayed by an
 * ExhibitorAdapter built over mDataSource. initView binds the views and creates the presenter, and
 * initNewLogic then sets up the list and requests the first page. The presenter answers through
 * the FriendContract callbacks: first-page success, empty, more-page success or failure. The page
 * field carries the next page to request between those callbacks and onLoadMoreRequested. Item
 * taps open an exhibitor's detail, an invitation editor or a chat.
 */
package com.brivomex.fashionshow.publicaudience.mine.friend.fragment;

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
import com.brivomex.fashionshow.publicaudience.data.EFDBHelper;
import com.brivomex.fashionshow.publicaudience.data.MobUserHelper;
import com.brivomex.fashionshow.publicaudience.exhibitor.adapter.ExhibitorAdapter;
import com.brivomex.fashionshow.publicaudience.invite.view.InvitationEditActivity;
import com.brivomex.fashionshow.publicaudience.mine.friend.FriendContract;
import com.brivomex.fashionshow.publicaudience.mine.friend.presenter.FriendPresenter;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorListData;
import com.brivomex.fashionshow.publicaudience.utils.IntentUtils;
import com.brivomex.fashionshow.publicaudience.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 好友-参展单位 页面.
 */
public class FriendExhibitorFragment extends EFBaseDataFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        FriendContract.ExhibitorFriendView {
    /**
     * Released in onDestroyView so the bound views are not held after the view is gone.
     */
    private Unbinder unbinder;
    @BindView(R.id.rv_mine_friend_exhibitor)
    RecyclerView mRecyclerView;

    private ExhibitorAdapter mAdapter;
    private FriendContract.Presenter mPresenter;
    /**
     * Backing list handed to the adapter; first-page results clear and refill it, and the failure
     * path checks it to decide between an error view and a toast.
     */
    private List<ExhibitorListData> mDataSource = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    /**
     * Next page to request. getData resets it to 1 and successful loads advance it, so after page
     * 1 loads it is 2 and the next load-more asks for page 2.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public int layoutResId() {
        return R.layout.fragment_mine_friend_exhibitor;
    }

    @Override
    public void initView(View v) {
        unbinder = ButterKnife.bind(this, v);
        // Created here because getData, called from initNewLogic, uses it immediately.
        mPresenter = new FriendPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void initNewLogic() {
        initRecycler();
        initAdapter();
        getData();
    }

    private void getData() {
        // Resetting page to 1 makes a pull-to-refresh or retry start over instead of continuing
        // from the last page.
        showRefreshView();
        page = 1;
        mPresenter.getExhibitorFriendData(page, pageSize);
    }

    @Override
    public void refreshData() {
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initAdapter() {
        mAdapter = new ExhibitorAdapter(getActivity(), mDataSource);
        mAdapter.openLoadAnimation();
        // Registers this fragment so the adapter calls onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExhibitorListData exhibitor = (ExhibitorListData) mAdapter.getData().get(position);
                if (exhibitor == null) {
                    return;
                }
                // Items without an actor id are not opened, since the detail screen is keyed by
                // that exhibitor.
                if (exhibitor.getActorId() == null) {
                    return;
                }
                IntentUtils.intentToExhibitorDetail(mContext, exhibitor);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_exhibitor_item_invite: {
                        String atrName = ((ExhibitorListData) mAdapter.getData().get(position)).getAtrName();
                        String eiId = String.valueOf(((ExhibitorListData) mAdapter.getData().get(position)).getActorId());
                        InvitationEditActivity.startInvite(mContext, eiId, atrName);
                        break;
                    }
                    case R.id.tv_exhibitor_item_message: {
                        // Chatting needs the current user's messaging account; without one only a
                        // toast is shown.
                        String mobAccount = MobUserHelper.getUserMobAccount();
                        if (TextUtils.isEmpty(mobAccount)) {
                            showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                            return;
                        }
                        ExhibitorListData exhibitorInfo = (ExhibitorListData) mAdapter.getData().get(position);
                        String userId = exhibitorInfo.getImUserName();
                        // An exhibitor with no messaging user name cannot be chatted with, so a
                        // different toast is shown.
                        if (TextUtils.isEmpty(userId)) {
                            showToast(getResources().getString(R.string.exhibitor_consulting_offline));
                            return;
                        }
                        String atrName = exhibitorInfo.getAtrName();
                        // Saves the conversation with the exhibitor's logo and name locally before
                        // opening the chat screen.
                        EFDBHelper.updateOrInsertIMConversation(exhibitorInfo.getAtrLogo(), atrName, userId);
                        ChatActivity.toChat(mContext, userId, atrName);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is not reset here; it already points past the last loaded page.
        mPresenter.getExhibitorFriendData(page, pageSize);

    }

    @Override
    public void onLoadFirstDataEmpty(boolean isCache) {
        closeRefreshView();
        showNoneDataView();
    }

    @Override
    public void onLoadFirstDataSuccess(boolean isCache, boolean canLoadMore, Collection dataList) {
        closeRefreshView();
        hiddenEmptyView();
        mDataSource.clear();
        mDataSource.addAll(dataList);
        mAdapter.notifyDataSetChanged();
        // loadMoreEnd stops further load-more requests, while loadMoreComplete lets the next
        // scroll to the end request another page.
        if (!canLoadMore) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // A cached first page does not advance page. A later non-cached result for page 1 then
        // clears and refills the list and moves page to 2.
        if (!isCache) {
            page++;
        }
    }

    @Override
    public void onLoadMoreDataSuccess(int startIndex, boolean isCache, Collection dataList) {
        // An empty extra page ends load-more without advancing page. Any non-empty page advances
        // it regardless of isCache.
        if (ListUtils.isEmpty(dataList)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
            mAdapter.addData(dataList);
            page++;
        }
    }

    @Override
    public void onLoadDataFailed(boolean isCache, int page, boolean isFirstPage, String errorMsg) {
        closeRefreshView();
        // Failures of cached loads are ignored, leaving whatever is shown untouched.
        if (!isCache) {
            if (isFirstPage) {
                // The full error view with a retry handler appears only when nothing is listed.
                // Otherwise a toast keeps the existing items visible.
                if (ListUtils.isEmpty(mDataSource)) {
                    showNetErrorView(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();

                        }
                    });
                } else {
                    showToast("刷新数据失败");
                }
            } else {
                // Marks the load-more footer as failed so the user can trigger that page again.
                mAdapter.loadMoreFail();
            }
        }
    }
}
