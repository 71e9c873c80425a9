/*
 * Shows a paged, pull-to-refresh list of business circle entries and opens the detail screen when
 * an entry is tapped. onCreate reads the intent extras first, because the actor id picks which
 * presenter is built and the page tag decides whether the release button shows. The presenter
 * reports back through the contract callbacks: a first-page result replaces mDataSource, later
 * pages are appended through the adapter, and each successful load advances page. A swipe refresh,
 * a retry after a network error and the "com.exhibitor.circle.update" broadcast all go through
 * getData, which restarts at page one.
 */
package com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.filter.view.FilterActivity;
import com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.BusinessCircleContract;
import com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.adapter.BusinessCircleAdapter;
import com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.presenter.BusinessCircleActorPresenter;
import com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.presenter.BusinessCirclePresenter;
import com.brivomex.fashionshow.publicaudience.model.response.BusinessCircleData;
import com.brivomex.fashionshow.publicaudience.utils.ListUtils;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 商圈列表页面
 **/

public class BusinessCircleActivity extends EFBaseActivity implements BusinessCircleContract.BusinessCircleView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_business_circle)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_business_circle)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Not bound by ButterKnife; initView looks it up inside the inflated title view, so it is null
     * until initView has run.
     */
    TextView tvRelease;


    private BusinessCircleAdapter mAdapter;
    private View titleView;

    private BusinessCircleContract.Presenter mPresenter;
    /**
     * The list mAdapter is constructed with; a first-page result refills this same list in place
     * and then notifies the adapter.
     */
    private List<BusinessCircleData> mDataSource = new ArrayList<>();
    /**
     * The next page to request, starting at 1. getData resets it to 1 and every successful load
     * adds one, so after the first page arrives it is 2 and the next load-more asks for page 2
     * with 10 rows.
     */
    private int page = 1;
    private int pageSize = 10;
    private Unbinder mUnbinder;

    private String mExhibitorId;
    private String mActorId;
    private String pageTag;
    public static final String PARAM_EXHIBITOR_ID = "exhibitorId";
    public static final String PARAM_ACTOR_ID = "actorId";
    /**
     * The detail value hides the release button here and is forwarded to the detail screen; any
     * other value, or none, keeps the button.
     */
    public static final String PAGE_TAG = "page_tag";//区分是从我的商圈列表（mine）还是商圈详情页进入
    public static final String PAGE_TAG_MINE = "mine";
    public static final String PAGE_TAG_DETAIL = "detail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_circle);
        mUnbinder = ButterKnife.bind(this);
        // The order matters: initView and initPresenter read pageTag and mActorId, so the extras
        // are read first, and getData calls mPresenter, so the presenter must exist before it.
        obtainIntent();
        initRefreshLayout();
        initView();
        initPresenter();
        getData();
        initRecycler();
        initAdapter();


    }

    private void obtainIntent() {
        mExhibitorId = getIntent().getStringExtra(PARAM_EXHIBITOR_ID);
        mActorId = getIntent().getStringExtra(PARAM_ACTOR_ID);
        pageTag = getIntent().getStringExtra(PAGE_TAG);
    }


    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeColors(ThemeConfig.getConfigThemeColor(), getResources().getColor(R.color.colorPrimaryDark));
        mRefreshLayout.setOnRefreshListener(this);

    }

    private void initView() {
        initToolbar(R.drawable.fanhui, null, true, false).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setSubTitleEnable(true);
        titleView = View.inflate(this, R.layout.view_title_business_circle, null);
        initSubTitleName(titleView);
        tvRelease = titleView.findViewById(R.id.tv_business_release);
        // Only an exact "detail" tag hides the button; a null tag or "mine" leaves it visible.
        if (TextUtils.equals(pageTag, PAGE_TAG_DETAIL)){
            tvRelease.setVisibility(View.GONE);
        }
        tvRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BusinessCircleActivity.this, FilterActivity.class).putExtra("pageId", FilterActivity.PAGE_DEMAND));
            }
        });
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    private void getData() {
        // Shows the spinner, rewinds to page 1 and asks for the first page; the update receiver is
        // also registered here on each call.
        mRefreshLayout.setRefreshing(true);
        page = 1;
        mPresenter.getBusinessCircleList(page, pageSize, mActorId);
        ReceiverManager.getIntance().registerReceiver(this, mReceiver, "com.exhibitor.circle.update");

    }

    private void initPresenter() {
        // A null or empty actor id selects BusinessCirclePresenter, any other value the actor
        // variant; mActorId is passed on every list request in either case.
        if (TextUtils.isEmpty(mActorId)) {
            mPresenter = new BusinessCirclePresenter(this);
        } else {
            mPresenter = new BusinessCircleActorPresenter(this);
        }
    }

    private void initAdapter() {
        mAdapter = new BusinessCircleAdapter(BusinessCircleActivity.this, mDataSource);
        mAdapter.openLoadAnimation();
        // Ties paging to mRecyclerView so the adapter can call onLoadMoreRequested when the list
        // is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BusinessCircleData> dataList = mAdapter.getData();
                if (ListUtils.isEmpty(dataList)) {
                    return;
                }
                // Bounds check so that a position beyond the adapter's current data opens nothing.
                if (dataList.size() > position) {
                    BusinessCircleData itemData = dataList.get(position);
                    String id = itemData.getCommercialDistrictId();
                    Intent intent = new Intent(BusinessCircleActivity.this, BusinessCircleDetailActivity.class);
                    // The detail screen reads this same "DISTRICT_ID" key and the forwarded page
                    // tag.
                    intent.putExtra("DISTRICT_ID", id);
                    intent.putExtra(BusinessCircleActivity.PAGE_TAG, pageTag);
                    startActivity(intent);
                }
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onLoadFirstDataEmpty(boolean isRefresh) {
        // Null checks guard against the callback arriving when the view is not bound.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        View contentView = getContentView();
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
        // An empty first page stops the spinner and shows the placeholder; mDataSource is left as
        // it was.
        showNoneDataView();
    }

    @Override
    public void onLoadFirstDataSuccess(boolean isRefresh, boolean hasMore, Collection data) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        hiddenEmptyView();

        // A first page replaces everything shown, so a refresh never duplicates rows.
        mDataSource.clear();
        mDataSource.addAll(data);
        mAdapter.notifyDataSetChanged();
        // With no more pages loadMoreEnd stops further requests; otherwise loadMoreComplete lets
        // the next scroll to the end trigger one.
        if (!hasMore) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        page++;
    }

    @Override
    public void onLoadMoreDataSuccess(int row, boolean hasMore, Collection data) {
        // An empty load-more page ends paging without advancing page; a non-empty one is appended
        // and moves page on by one.
        if (ListUtils.isEmpty(data)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
            mAdapter.addData(data);
            page++;
        }
    }

    @Override
    public void onLoadDataFailed(boolean isCache, int page, boolean isFirstPage, String message) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        // Failures with isCache set are ignored. A failed first page shows the retry view only
        // when nothing is listed, and a toast when old data is still shown; a failed later page
        // marks load-more as failed.
        if (!isCache) {
            if (isFirstPage) {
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
                mAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page already holds the next unread page, because each success incremented it.
        mPresenter.getBusinessCircleList(page, pageSize, mActorId);
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the update receiver and releases the ButterKnife bindings.
        ReceiverManager.getIntance().unRegisterReceiver(mReceiver);
        mUnbinder.unbind();

    }

    /**
     * 广播接收者
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context intentContext, Intent intent) {

            String action = intent.getAction();

            // Only the circle update action reloads; any other action is ignored.
            if (action != null && action.equals("com.exhibitor.circle.update")) {
                getData();
            }

        }
    };

}
