/*
 * Shows the user's audience friends as a paged list with load more. getData resets to page 1 and
 * asks the presenter for that page. The presenter answers through the callbacks below, which fill
 * or extend the adapter and move the page counter forward. Tapping a row opens that visitor's
 * detail page by id.
 */
package com.brivomex.fashionshow.publicaudience.mine.friend.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseDataFragment;
import com.brivomex.fashionshow.publicaudience.common.APIWebDetailActivity;
import com.brivomex.fashionshow.publicaudience.mine.friend.FriendContract;
import com.brivomex.fashionshow.publicaudience.mine.friend.adapter.FriendAudienceAdapter;
import com.brivomex.fashionshow.publicaudience.mine.friend.presenter.FriendPresenter;
import com.brivomex.fashionshow.publicaudience.model.response.AudienceListData;
import com.brivomex.fashionshow.publicaudience.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @auto 类用于:观众好友
 */
public class FriendAudienceFragment extends EFBaseDataFragment implements FriendContract.AudienceFriendView, BaseQuickAdapter.RequestLoadMoreListener {
    private List<AudienceListData> mDataSource;
    private FriendAudienceAdapter mAdapter;
    /**
     * Next page to request. It starts at 1 and moves on only after non-cached data arrives, so a
     * page 1 from the network makes it 2.
     */
    private int page = 1;
    private int pageSize = 10;
    private Unbinder unbinder;
    private FriendContract.Presenter mPresenter;

    @BindView(R.id.rv_mine_friend_audience)
    RecyclerView mRecyclerView;

    /**
     * Left empty because initView builds the presenter directly.
     */
    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_mine_friend_audience;
    }

    @Override
    public void initData() {

    }

    /**
     * getData needs mPresenter from initView and the adapter from initLogic, so the adapter is
     * built before the first request goes out.
     */
    @Override
    public void initNewLogic() {
        initLogic();
        getData();
    }

    @Override
    public void refreshData() {
        getData();
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        mPresenter = new FriendPresenter(this);
    }

    private void getData() {
        showRefreshView();
        page = 1;
        mPresenter.getAudienceFriendData(page, pageSize);
    }


    private void initLogic() {
        mDataSource = new ArrayList<>();
        initRecycler();
        mAdapter = new FriendAudienceAdapter(mDataSource);
        mAdapter.openLoadAnimation();
        // Calls onLoadMoreRequested when the user scrolls to the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView); // 设置可以加载更多
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's own list, which setNewData and addData keep
                // current.
                AudienceListData item= mAdapter.getData().get(position);
                if (item==null){return;}
                APIWebDetailActivity.startVisitorDetail(mContext,item.getId() );
            }
        });

    }


    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadFirstDataEmpty(boolean isCache) {
        // A cached empty result only closes the spinner, so the network answer decides whether the
        // empty view appears.
        closeRefreshView();
        if (!isCache) {
            showNoneDataView();
        }
    }

    @Override
    public void onLoadFirstDataSuccess(boolean isCache, boolean hasNextPage, Collection collection) {
        closeRefreshView();
        hiddenEmptyView();
        mDataSource.clear();
        mDataSource.addAll(collection);
        // The adapter takes the new collection as its data, while mDataSource holds a copy of the
        // same rows.
        mAdapter.setNewData((List) collection);
        // Turns load more off when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        if (!hasNextPage) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // Only a network page advances the counter: after a cached page 1 it stays at 1, and after
        // a network page 1 it becomes 2.
        if (!isCache){
            page++;
        }

    }

    @Override
    public void onLoadMoreDataSuccess(int requestPage, boolean hasNextPage, Collection collection) {
        // Here the end of the data is detected only from an empty page; hasNextPage and
        // requestPage are not read.
        if (ListUtils.isEmpty(collection)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.addData(collection);
            mAdapter.loadMoreComplete();
            page++;
        }
    }

    @Override
    public void onLoadDataFailed(boolean isCache, int page, boolean isFirstPage, String errMsg) {
        closeRefreshView();
        // Failures of cached loads are ignored. A first-page failure offers a retry that restarts
        // from page 1 through getData, and a later-page failure marks the footer as failed so load
        // more can be tried again.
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

    @Override
    public void onLoadMoreRequested() {
        // Requests the page the counter holds, for example 2 right after a network first page.
        mPresenter.getAudienceFriendData(page, pageSize);
    }
}
