/*
 * Shows the user's saved exhibitors as a paged vertical list with load-more. Tapping a row opens
 * exhibitor details, and the row's invite and message buttons start an invitation or an IM chat.
 * Loading works as on the exhibits tab: getData resets pageStart to 1 and requests the first page,
 * and the BaseListView callbacks fill or extend the list. Each non-cache first load or non-empty
 * later page advances pageStart for the next load-more. The presenter is created in initView and
 * reached only through mPresenter.
 */
package com.brivomex.fashionshow.publicaudience.mine.collection.view;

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
import com.brivomex.fashionshow.publicaudience.mine.collection.CollectionContract;
import com.brivomex.fashionshow.publicaudience.mine.collection.presenter.CollectionPresenter;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorListData;
import com.brivomex.fashionshow.publicaudience.utils.IntentUtils;
import com.brivomex.fashionshow.publicaudience.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionExhibitorFragment extends EFBaseDataFragment implements BaseQuickAdapter.RequestLoadMoreListener, CollectionContract.CollectionView {

    @BindView(R.id.rv_mine_collection_exhibitor)
    RecyclerView mRecyclerView;
    private Unbinder unbinder;
    private LinearLayoutManager layoutManager;
    private ExhibitorAdapter mAdapter;
    private CollectionContract.Presenter mPresenter;
    private List<ExhibitorListData> mDataSource = new ArrayList<>();
    /**
     * Next page to request: 1 after a refresh, 2 once that first page arrives from the network,
     * and so on.
     */
    private int pageStart = 1;

    private void initAdapter() {
        mAdapter = new ExhibitorAdapter(getActivity(), mDataSource);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Called before getData runs, while mDataSource is still empty.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExhibitorListData itemData = mAdapter.getData().get(position);
                // Rows that are null or have no actor id are ignored and open nothing.
                if (itemData == null)
                    return;
                if (mAdapter.getData().get(position).getActorId() == null) return;
                IntentUtils.intentToExhibitorDetail(mContext, itemData);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_exhibitor_item_invite:
                        String unitName = mAdapter.getData().get(position).getAtrName();
                        // String.valueOf turns the actor id into the text id the invite screen
                        // takes.
                        String unitId = String.valueOf(mAdapter.getData().get(position).getActorId());
                        InvitationEditActivity.startInvite(mContext, unitId, unitName);
                        break;
                    case R.id.tv_exhibitor_item_message:
                        String userName = MobUserHelper.getUserMobAccount();
                        // Without an IM account for the current user, messaging is refused with a
                        // toast before the item is read.
                        if (TextUtils.isEmpty(userName)) {
                            showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                        } else {
                            ExhibitorListData item = mAdapter.getData().get(position);
                            String imAccount = item.getImUserName();
                            // An exhibitor with no IM user name cannot be messaged; the return
                            // ends the click with only a toast.
                            if (TextUtils.isEmpty(imAccount)) {
                                showToast(getResources().getString(R.string.exhibitor_consulting_offline));
                                return;
                            }
                            String atrName = item.getAtrName();
                            // The conversation record is written with the exhibitor's logo, name
                            // and IM account before the chat screen opens.
                            EFDBHelper.updateOrInsertIMConversation(item.getAtrLogo(), atrName, imAccount);
                            ChatActivity.toChat(mContext, imAccount, atrName);
                        }
                        break;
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
    public void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter = new CollectionPresenter(this);
    }

    @Override
    public void initNewLogic() {
        initRecycler();
        initAdapter();
        // Order matters: the adapter must exist before getData, because the success callbacks call
        // notifyDataSetChanged and the load-more methods on it.
        getData();
    }

    @Override
    public void initData() {

    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_mine_collection_exhibitor;
    }

    @Override
    public void refreshData() {
        getData();
    }

    private void getData() {
        showRefreshView();
        pageStart = 1;
        // pageStart is reset so a refresh reloads page 1 and the first-page callback replaces the
        // list.
        mPresenter.getCollectionExhibitorList(pageStart);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRecyclerView through the binding; a second unbind would throw.
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses pageStart as the last successful load left it.
        mPresenter.getCollectionExhibitorList(pageStart);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onLoadFirstDataEmpty(boolean isCache) {
        closeRefreshView();
        showNoneDataView();
    }

    @Override
    public void onLoadFirstDataSuccess(boolean isCache, boolean hasNextPage, Collection data) {
        closeRefreshView();
        hiddenEmptyView();
        mDataSource.clear();
        mDataSource.addAll(data);
        mAdapter.notifyDataSetChanged();
        if (!hasNextPage) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // A cached first page does not advance pageStart, so the next request is still for page 1.
        if (!isCache) {
            pageStart++;
        }
    }

    @Override
    public void onLoadMoreDataSuccess(int page, boolean isCache, Collection data) {
        if (ListUtils.isEmpty(data)) {
            // Unlike the exhibits tab, this passes true, which in this adapter library hides the
            // end-of-list footer instead of showing it.
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.addData(data);
            mAdapter.loadMoreComplete();
            pageStart++;
        }
    }

    @Override
    public void onLoadDataFailed(boolean isCache, int page, boolean isFirstPage, String error) {
        closeRefreshView();
        if (!isCache) {
            if (isFirstPage) {
                // The error view with retry appears only when nothing is listed yet; otherwise
                // existing rows stay and a toast reports the failed refresh.
                if (ListUtils.isEmpty(mDataSource)) {
                    showNetErrorView(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                } else {
                    showToast("刷新数据失败");
                }
            } else {
                // A later-page failure marks load-more as failed and keeps pageStart, so the same
                // page is asked for again.
                mAdapter.loadMoreFail();
            }
        }
    }

}
