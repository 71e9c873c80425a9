/*
 * Shows the user's saved exhibits as a paged vertical list with load-more, and opens an exhibit's
 * detail screen on tap unless the exhibit is deleted or disabled. initNewLogic sets up the
 * RecyclerView and adapter, then getData loads page 1 through CollectionPresenter, and results
 * come back through the BaseListView callbacks below. pageStart is the shared cursor: getData
 * resets it to 1, each non-cache first load or non-empty later page advances it, and
 * onLoadMoreRequested asks for whatever value it holds.
 */
package com.brivomex.fashionshow.publicaudience.mine.collection.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseDataFragment;
import com.brivomex.fashionshow.publicaudience.exhibit.adapter.ExhibitLinearAdapter;
import com.brivomex.fashionshow.publicaudience.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.fashionshow.publicaudience.mine.collection.CollectionContract;
import com.brivomex.fashionshow.publicaudience.mine.collection.presenter.CollectionPresenter;
import com.brivomex.fashionshow.publicaudience.model.response.HomeRecommendExhibit;
import com.brivomex.fashionshow.publicaudience.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionExhibitFragment extends EFBaseDataFragment implements BaseQuickAdapter.RequestLoadMoreListener, CollectionContract.CollectionExhibitsView {


    @BindView(R.id.rv_mine_collection_exhibit)
    RecyclerView mRecyclerView;
    private Unbinder unbinder;
    private BaseQuickAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private CollectionContract.Presenter mPresenter;
    /**
     * Next page to request. Example: a refresh asks for 1 and success moves it to 2; load-more
     * asks for 2, gets items and moves it to 3; an empty page 3 ends load-more and leaves it at 3.
     */
    private int pageStart = 1;
    /**
     * Passed to the adapter at creation; onLoadFirstDataSuccess refills it and then notifies the
     * adapter.
     */
    private List<HomeRecommendExhibit> mDataSource = new ArrayList<>();

    @Override
    public void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        // The presenter is built here rather than through setPresenter, which is left empty.
        mPresenter = new CollectionPresenter(this);
    }

    @Override
    public void initNewLogic() {
        initRecycler();
        initAdapter();
        // Order matters: the adapter is attached to the RecyclerView configured just before, and
        // data is requested only once the adapter exists, because the success callbacks call
        // methods on it.
        getData();
    }

    @Override
    public void initData() {

    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_mine_collection_exhibit;
    }

    @Override
    public void refreshData() {
        getData();
    }

    private void getData() {
        showRefreshView();
        // Always restarts from page 1, so a refresh replaces the list instead of appending to it.
        pageStart = 1;
        mPresenter.getCollectionExhibitsList(pageStart);
    }

    private void initAdapter() {
        mAdapter = new ExhibitLinearAdapter(mDataSource);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, so items appended by load-more are found too.
                HomeRecommendExhibit exhibit = (HomeRecommendExhibit) mAdapter.getData().get(position);
                if (exhibit != null) {
                    // Deleted and disabled exhibits get the same toast and do not open the detail
                    // screen.
                    if (exhibit.getDeleted()) {
                        showToast("此展品已下架");
                    } else if (!exhibit.getEnabled()) {
                        showToast("此展品已下架");
                    } else {
                        ExhibitDetailActivity.Entry entry = new ExhibitDetailActivity.Entry();
                        // The exhibition id is the same fixed value the presenter sends, not a
                        // field of the item.
                        entry.exhId = "7b7cb5b44b6f40fe8b318bca34738d8d";
                        entry.actorId = exhibit.getActorId();
                        entry.actorName = exhibit.getActorName();
                        entry.atrLogo = exhibit.getAtrLogo();
                        entry.imUserName = exhibit.getImUserName();
                        entry.productId = exhibit.getProductId();
                        entry.pdtIntro = exhibit.getPdtIntro();
                        entry.productName = exhibit.getProductName();
                        entry.productUrl = exhibit.getFormatUrl();
                        ExhibitDetailActivity.start(getContext(), entry);
                    }
                }
            }
        });
    }

    private void initRecycler() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView field, so mRecyclerView must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for pageStart without resetting it; it already points past the last page loaded.
        mPresenter.getCollectionExhibitsList(pageStart);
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
        // A cached first page leaves pageStart at 1, so the next load-more still requests page 1.
        if (!isCache) {
            pageStart++;
        }
    }

    @Override
    public void onLoadMoreDataSuccess(int page, boolean isCache, Collection data) {
        // An empty later page is taken as the end of the list and does not advance pageStart.
        if (ListUtils.isEmpty(data)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.addData(data);
            mAdapter.loadMoreComplete();
            pageStart++;
        }
    }

    @Override
    public void onLoadDataFailed(boolean isCache, int page, boolean isFirstPage, String error) {
        closeRefreshView();
        // A cache failure only closes the refresh indicator; nothing else changes.
        if (!isCache) {
            if (isFirstPage) {
                // With nothing shown yet, a full-screen error view with retry appears; if items
                // are already shown, they are kept and only a toast appears.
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
                // Marks load-more as failed; pageStart is unchanged, so the next request is for
                // the same page.
                mAdapter.loadMoreFail();
            }
        }
    }

}
