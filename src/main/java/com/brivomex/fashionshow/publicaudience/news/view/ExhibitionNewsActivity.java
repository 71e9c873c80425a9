/*
 * Shows exhibition news as a paged list with pull-to-refresh and load-more. onCreate wires the
 * toolbar, the list and click handling, then turns on the spinner and loads the first page.
 * Refresh and load-more both go through loadData, which posts a page request and then replaces the
 * list for page 1 or appends to it for later pages. mCurPage changes only when a page succeeds, so
 * a failed load-more asks for the same page again. Tapping a row records a click stat and opens
 * the news detail.
 */
package com.brivomex.fashionshow.publicaudience.news.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.common.APIWebDetailActivity;
import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.index.adapter.IndexNewsAdapter;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.NewsListRequest;
import com.brivomex.fashionshow.publicaudience.model.response.NewsData;
import com.brivomex.fashionshow.publicaudience.utils.stat.StatHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 展会资讯列表
 */
public class ExhibitionNewsActivity extends EFBaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private static final int PAGE_START = 1;
    private static final int PAGE_SIZE = 10;

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private IndexNewsAdapter mAdapter;
    /**
     * Last page that loaded successfully; load-more asks for mCurPage + 1.
     */
    private int mCurPage = PAGE_START;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_news);
        initToolbar(R.drawable.back, getString(R.string.exhibition_news_title), true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRefreshLayout = findViewById(R.id.srl_exhibition_news);
        mRecyclerView = findViewById(R.id.rv_exhibition_news);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IndexNewsAdapter(new ArrayList<NewsData>());
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewsData data = mAdapter.getData().get(position);
                // Rows without an id are ignored, because both the stat call and the detail screen
                // need it.
                if (data == null || data.getId() == null) return;
                StatHelper.clickNews(ExhibitionNewsActivity.this, "", data.getId());
                APIWebDetailActivity.startNews(ExhibitionNewsActivity.this, data.getId());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        // The spinner is turned on by hand because setRefreshing does not call onRefresh, so
        // loadData is called directly instead.
        mRefreshLayout.setRefreshing(true);
        loadData(PAGE_START);
    }

    @Override
    public void onRefresh() {
        loadData(PAGE_START);
    }

    @Override
    public void onLoadMoreRequested() {
        loadData(mCurPage + 1);
    }

    private void loadData(final int page) {
        NewsListRequest request = new NewsListRequest();
        // Serializes only the request's @Expose fields, then adds the page number to that JSON
        // before posting it.
        JsonObject json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                .toJsonTree(request).getAsJsonObject();
        json.addProperty("page", page);
        new BaseNewRequest<>(request).post(json.toString(), new EFDataCallback<List<NewsData>>(NewsData.class, true) {
            @Override
            public void onDataSuccess(List<NewsData> data) {
                mRefreshLayout.setRefreshing(false);
                // Recorded only on success, so after a failure the next load-more repeats this
                // page.
                mCurPage = page;
                if (data == null) {
                    data = new ArrayList<>();
                }
                // Page 1 replaces the adapter data for both the first load and a refresh; the
                // empty view shows only when that first page is empty.
                if (page == PAGE_START) {
                    mAdapter.setNewData(data);
                    if (data.isEmpty()) {
                        showNoneDataView();
                    }
                } else {
                    mAdapter.addData(data);
                }
                // A short page ends paging. With PAGE_SIZE 10, a page of 7 items calls
                // loadMoreEnd, while a page of 10 calls loadMoreComplete and leaves load-more
                // open.
                if (data.size() < PAGE_SIZE) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailed(String msg) {
                onLoadFailed(page, msg);
            }

            @Override
            public void onDevFailed(String msg) {
                // Developer-level failures show a fixed message instead of the raw one.
                onLoadFailed(page, getString(R.string.exhibition_news_load_failed));
            }
        });
    }

    private void onLoadFailed(int page, String msg) {
        mRefreshLayout.setRefreshing(false);
        // Only load-more failures reset the load-more footer; a failure on page 1 just stops the
        // spinner and shows the toast.
        if (page > PAGE_START) {
            mAdapter.loadMoreFail();
        }
        showToast(msg);
    }
}
