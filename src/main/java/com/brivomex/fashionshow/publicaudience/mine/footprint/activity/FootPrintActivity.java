/*
 * Footprint screen with two tabs, each a FootPrintFragment: the first lists exhibitors and the
 * second lists exhibits, switched by SegmentTabLayout inside fl_foot_print_change. Each fragment
 * creates a FootPrintPresenter, loads page 1 once its list is set up, and asks for further pages
 * from the adapter's load-more hook. The presenter answers through the BaseListView callbacks.
 * pageStart holds the next page to request: it is reset to 1 on refresh and advanced only after a
 * successful non-empty page. Rows open exhibit details, exhibitor details, invitations or a chat.
 */
package com.brivomex.fashionshow.publicaudience.mine.footprint.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.fashionshow.baselib.base.BaseListPresenter;
import com.brivomex.fashionshow.moblib.ui.ChatActivity;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.base.EFBaseDataFragment;
import com.brivomex.fashionshow.publicaudience.data.EFDBHelper;
import com.brivomex.fashionshow.publicaudience.data.MobUserHelper;
import com.brivomex.fashionshow.publicaudience.exhibit.adapter.ExhibitLinearAdapter;
import com.brivomex.fashionshow.publicaudience.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.fashionshow.publicaudience.exhibitor.adapter.ExhibitorAdapter;
import com.brivomex.fashionshow.publicaudience.invite.view.InvitationEditActivity;
import com.brivomex.fashionshow.publicaudience.mine.footprint.FootPrintContract;
import com.brivomex.fashionshow.publicaudience.mine.footprint.presenter.FootPrintPresenter;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorListData;
import com.brivomex.fashionshow.publicaudience.model.response.HomeRecommendExhibit;
import com.brivomex.fashionshow.publicaudience.utils.IntentUtils;
import com.brivomex.fashionshow.publicaudience.utils.ListUtils;
import com.brivomex.fashionshow.publicaudience.widget.SegmentTabLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 我的足迹：浏览过的展商、展品
 */
public class FootPrintActivity extends EFBaseActivity {

    /**
     * Handed to the tab layout, which shows them in the container.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foot_print);
        // Inflated without a parent because it is passed to initToolbar as the toolbar's content.
        View toolbarView = LayoutInflater.from(this).inflate(R.layout.view_toolbar_tablayout_mine, null);
        SegmentTabLayout segmentTabLayout = toolbarView.findViewById(R.id.segment_tablayout);
        toolbarView.findViewById(R.id.mine_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initToolbar(0, toolbarView, false, false);
        // The exhibitors tab is added first, then the exhibits tab.
        fragments.add(FootPrintFragment.newInstance(false));
        fragments.add(FootPrintFragment.newInstance(true));
        segmentTabLayout.setTabData(getResources().getStringArray(R.array.foot_print_titles), this,
                R.id.fl_foot_print_change, fragments);
    }

    /**
     * Implements both view interfaces so the same class can be passed to either FootPrintPresenter
     * constructor.
     */
    public static class FootPrintFragment extends EFBaseDataFragment implements BaseQuickAdapter.RequestLoadMoreListener,
            FootPrintContract.IFootPrintView, FootPrintContract.IFootPrintExhibitView {
        private static final String PARAM_IS_EXHIBIT = "isExhibit";
        private boolean mIsExhibit;
        private RecyclerView mRecyclerView;
        private BaseQuickAdapter mAdapter;
        private FootPrintContract.Presenter mPresenter;
        /**
         * The adapter is built on this same list, so clearing and refilling it changes what the
         * adapter shows, and rows appended by addData land here too. That is why failure handling
         * checks this list for emptiness.
         */
        private List mDataSource = new ArrayList();
        /**
         * Next page to request; 1 before and right after a refresh, 2 once the first page has
         * loaded.
         */
        private int pageStart = 1;

        /**
         * The flag goes through arguments so that a fragment re-created by the system reads the
         * same value in onCreate.
         */
        public static FootPrintFragment newInstance(boolean isExhibit) {
            FootPrintFragment fragment = new FootPrintFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(PARAM_IS_EXHIBIT, isExhibit);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // getArguments is non-null only for fragments built through newInstance.
            mIsExhibit = getArguments().getBoolean(PARAM_IS_EXHIBIT);
        }

        @Override
        public int layoutResId() {
            return mIsExhibit ? R.layout.fragment_mine_collection_exhibit : R.layout.fragment_mine_collection_exhibitor;
        }

        @Override
        public void initView(View rootView) {
            mRecyclerView = rootView.findViewById(mIsExhibit ? R.id.rv_mine_collection_exhibit : R.id.rv_mine_collection_exhibitor);
            // The cast selects the constructor overload that matches the tab's kind.
            mPresenter = mIsExhibit ? new FootPrintPresenter((FootPrintContract.IFootPrintExhibitView) this)
                    : new FootPrintPresenter((FootPrintContract.IFootPrintView) this);
        }

        /**
         * The list and adapter are set up before getData, because every load callback uses
         * mAdapter.
         */
        @Override
        public void initNewLogic() {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setHasFixedSize(true);
            mAdapter = mIsExhibit ? new ExhibitLinearAdapter(mDataSource) : new ExhibitorAdapter(getActivity(), mDataSource);
            mAdapter.openLoadAnimation();
            // Binding load-more to the RecyclerView makes the adapter call onLoadMoreRequested
            // when the list is scrolled to its end.
            mAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Routing is by item type. Exhibitor rows with a null actor id open nothing.
                    Object item = adapter.getData().get(position);
                    if (item instanceof HomeRecommendExhibit) {
                        openExhibit((HomeRecommendExhibit) item);
                    } else if (item instanceof ExhibitorListData && ((ExhibitorListData) item).getActorId() != null) {
                        IntentUtils.intentToExhibitorDetail(mContext, (ExhibitorListData) item);
                    }
                }
            });
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Handles the invite and message buttons of exhibitor rows.
                    onExhibitorChildClick(view, (ExhibitorListData) adapter.getData().get(position));
                }
            });
            getData();
        }

        private void openExhibit(HomeRecommendExhibit exhibit) {
            // Deleted or disabled exhibits only show a toast and open nothing.
            if (exhibit.getDeleted() || !exhibit.getEnabled()) {
                showToast(getString(R.string.foot_print_exhibit_off));
                return;
            }
            ExhibitDetailActivity.Entry entry = new ExhibitDetailActivity.Entry();
            entry.exhId = "7b7cb5b44b6f40fe8b318bca34738d8d";
            entry.actorId = exhibit.getActorId();
            entry.actorName = exhibit.getActorName();
            entry.atrLogo = exhibit.getAtrLogo();
            entry.imUserName = exhibit.getImUserName();
            entry.productId = exhibit.getProductId();
            entry.pdtIntro = exhibit.getPdtIntro();
            entry.productName = exhibit.getProductName();
            // The detail screen receives the formatted URL as the product URL.
            entry.productUrl = exhibit.getFormatUrl();
            ExhibitDetailActivity.start(getContext(), entry);
        }

        private void onExhibitorChildClick(View view, ExhibitorListData item) {
            if (view.getId() == R.id.tv_exhibitor_item_invite) {
                InvitationEditActivity.startInvite(mContext, String.valueOf(item.getActorId()), item.getAtrName());
            } else if (view.getId() == R.id.tv_exhibitor_item_message) {
                // Checks run in order: a current user with no IM account gets one toast, an
                // exhibitor with no IM user name gets another, and only then is the chat opened.
                if (TextUtils.isEmpty(MobUserHelper.getUserMobAccount())) {
                    showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                } else if (TextUtils.isEmpty(item.getImUserName())) {
                    showToast(getResources().getString(R.string.exhibitor_consulting_offline));
                } else {
                    // The local conversation entry is written or updated with the exhibitor's logo
                    // and name before the chat screen starts.
                    EFDBHelper.updateOrInsertIMConversation(item.getAtrLogo(), item.getAtrName(), item.getImUserName());
                    ChatActivity.toChat(mContext, item.getImUserName(), item.getAtrName());
                }
            }
        }

        /**
         * Full refresh: shows the refresh indicator and restarts at page 1.
         */
        private void getData() {
            showRefreshView();
            pageStart = 1;
            loadPage();
        }

        private void loadPage() {
            if (mIsExhibit) {
                // The page size is always BaseListPresenter.SINGLE_PAGE_ACOUNT; only the presenter
                // method differs by tab.
                mPresenter.getFootExhibitData(pageStart, BaseListPresenter.SINGLE_PAGE_ACOUNT);
            } else {
                mPresenter.getFootPrintExhibitorData(pageStart, BaseListPresenter.SINGLE_PAGE_ACOUNT);
            }
        }

        @Override
        public void initData() {

        }

        @Override
        public void refreshData() {
            getData();
        }

        @Override
        public void onLoadMoreRequested() {
            // Uses the current pageStart, which the previous success has already advanced.
            loadPage();
        }

        @Override
        public void setPresenter(Object presenter) {

        }

        @Override
        public void onLoadFirstDataEmpty(boolean isCache) {
            // pageStart stays at 1 here, so a later load-more would ask for page 1 again.
            closeRefreshView();
            showNoneDataView();
        }

        @Override
        public void onLoadFirstDataSuccess(boolean isCache, boolean hasNextPage, Collection data) {
            closeRefreshView();
            hiddenEmptyView();
            // The first page replaces every row, whether it came from the cache or not.
            mDataSource.clear();
            mDataSource.addAll(data);
            mAdapter.notifyDataSetChanged();
            // Without a next page, the adapter stops offering load-more; otherwise it re-arms the
            // hook for the next scroll to the end.
            if (!hasNextPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
            // After a refresh this moves pageStart from 1 to 2.
            pageStart++;
        }

        @Override
        public void onLoadMoreDataSuccess(int page, boolean hasNextPage, Collection data) {
            // An empty page ends paging and does not advance pageStart.
            if (ListUtils.isEmpty(data)) {
                mAdapter.loadMoreEnd();
                return;
            }
            mAdapter.addData(data);
            if (hasNextPage) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
            // For example, page 2 arrives with hasNextPage true: rows are appended, load-more is
            // re-armed and pageStart becomes 3.
            pageStart++;
        }

        @Override
        public void onLoadDataFailed(boolean isCache, int page, boolean isFirstPage, String error) {
            closeRefreshView();
            // A failed later page marks load-more as failed and leaves pageStart unchanged, so a
            // retry asks for the same page.
            if (!isFirstPage) {
                mAdapter.loadMoreFail();
            } else if (ListUtils.isEmpty(mDataSource)) {
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData();
                    }
                });
            } else {
                showToast(getString(R.string.foot_print_refresh_failed));
            }
        }
    }
}
