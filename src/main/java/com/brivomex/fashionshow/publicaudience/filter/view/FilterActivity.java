/*
 * Lets the user pick labels for one of five list pages, then either returns the chosen label ids
 * to the caller or, on the demand page, uses them to look up exhibitors and open the demand
 * publishing screen. onCreate maps the page id from the intent to a selection key and makes sure
 * sSelectDatas holds a SelectLabelBean under that key. It then asks the presenter for product or
 * actor labels. The view callbacks onFilterDataSuccess and onFilterDataFailed either build a
 * FilterAdapter bound to the same key or report the error. On confirm, demand mode posts the
 * labels in selectActors and fills mDemandModel, which onActivityResult may later replace with an
 * edited copy.
 */
package com.brivomex.fashionshow.publicaudience.filter.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.demand.model.DemandModel;
import com.brivomex.fashionshow.publicaudience.demand.view.DemandPublishActivity;
import com.brivomex.fashionshow.publicaudience.filter.FilterContract;
import com.brivomex.fashionshow.publicaudience.filter.adapter.FilterAdapter;
import com.brivomex.fashionshow.publicaudience.filter.entity.LabelBean;
import com.brivomex.fashionshow.publicaudience.filter.entity.SelectLabelBean;
import com.brivomex.fashionshow.publicaudience.filter.presenter.FilterPresenter;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.SelectActorRequest;
import com.brivomex.fashionshow.publicaudience.model.response.BaseResponse;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorListData;
import com.brivomex.fashionshow.publicaudience.model.response.FilterLabelResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标签筛选: 展商/展品列表返回选中的标签id; 发布需求时按标签选出展商后进入发布页
 */
public class FilterActivity extends EFBaseActivity implements FilterContract.IFilterView, View.OnClickListener {

    /**
     * Page ids arrive in the "pageId" extra, and getSelectId turns each into a key for
     * sSelectDatas. An unknown id falls to the default branch and shares the "ACTOR_LIST" key with
     * PAGE_EXHIBITOR.
     */
    public static final int PAGE_EXHIBITOR = 10;
    public static final int PAGE_EXHIBIT = 11;
    public static final int PAGE_DEMAND = 12;
    public static final int PAGE_SEARCH_EXHIBITOR = 13;
    public static final int PAGE_SEARCH_EXHIBIT = 14;
    /**
     * onActivityResult ignores results that carry any other request code.
     */
    private static final int REQUEST_CODE_DEMAND = 18;

    //各页面选中的标签记录, key 为页面标志
    public static Map<String, SelectLabelBean> sSelectDatas = new HashMap<>();

    private int mPageId;
    /**
     * Key into sSelectDatas derived from mPageId. It is also handed to FilterAdapter, so the
     * adapter and this screen work on the same stored selection.
     */
    private String mSelectId;
    private FilterAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private FilterContract.Presenter mPresenter;
    /**
     * Created the first time an actor lookup succeeds. It is kept across returns from the publish
     * screen so that an edited receiver list survives.
     */
    private DemandModel mDemandModel;

    /**
     * Drops the stored selection for a key such as "PRODUCT_LIST", so the next filter screen for
     * that page starts with a new, empty SelectLabelBean.
     */
    public static void clear(String id) {
        sSelectDatas.remove(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        initToolbar(R.drawable.back, getString(R.string.filter_title), true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra is treated as PAGE_EXHIBITOR.
        mPageId = getIntent().getIntExtra("pageId", PAGE_EXHIBITOR);
        mSelectId = getSelectId(mPageId);
        // The demand page always starts from an empty selection. Other pages reuse the entry
        // stored under their key, so reopening the exhibit filter keeps the earlier picks under
        // "PRODUCT_LIST".
        if (mPageId == PAGE_DEMAND || !sSelectDatas.containsKey(mSelectId)) {
            sSelectDatas.put(mSelectId, new SelectLabelBean());
        }
        mRecyclerView = findViewById(R.id.rv_filter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.tv_filter_reset).setOnClickListener(this);
        findViewById(R.id.tv_filter_confirm).setOnClickListener(this);

        mPresenter = new FilterPresenter(this);
        // This dialog is dismissed in onFilterDataSuccess or onFilterDataFailed.
        startProgressDialog(getString(R.string.filter_loading));
        // Both exhibit pages load product labels. The exhibitor, demand and search-exhibitor pages
        // load "ACTOR_LIST" labels.
        if (mPageId == PAGE_EXHIBIT || mPageId == PAGE_SEARCH_EXHIBIT) {
            mPresenter.fetchFilterProduct();
        } else {
            mPresenter.fetchFilterData("ACTOR_LIST");
        }
    }

    private String getSelectId(int pageId) {
        switch (pageId) {
            case PAGE_EXHIBIT:
                return "PRODUCT_LIST";
            case PAGE_DEMAND:
                return "DEMAND";
            case PAGE_SEARCH_EXHIBITOR:
                return "SEARCH_EXHIBITOR";
            case PAGE_SEARCH_EXHIBIT:
                return "SEARCH_EXHIBIT";
            default:
                return "ACTOR_LIST";
        }
    }

    @Override
    public void setPresenter(FilterContract.Presenter presenter) {

    }

    @Override
    public void onFilterDataSuccess(BaseResponse<FilterLabelResponse> response) {
        // A null response, a failure flag or missing data all take the failure path, which also
        // stops the dialog. A null response passes a null message, so the generic text is shown.
        if (response == null || !response.isSuccess() || response.getData() == null) {
            onFilterDataFailed(response == null ? null : response.getMessage());
            return;
        }
        stopProgressDialog();
        FilterLabelResponse data = response.getData();
        // A null label list becomes an empty list, so the adapter always gets a list and the empty
        // view is shown below.
        List<LabelBean> labels = data.getData() == null ? new ArrayList<LabelBean>() : data.getData();
        mAdapter = new FilterAdapter(this, labels, data.getStyle(), mSelectId);
        mRecyclerView.setAdapter(mAdapter);
        if (labels.isEmpty()) {
            showNoneDataView();
        }
    }

    @Override
    public void onFilterDataFailed(String msg) {
        stopProgressDialog();
        // A null or empty message falls back to the filter_load_failed string.
        showToast(TextUtils.isEmpty(msg) ? getString(R.string.filter_load_failed) : msg);
    }

    @Override
    public void onClick(View v) {
        // Reset clears the label states but keeps the screen open. Before the labels have loaded,
        // it does nothing.
        if (v.getId() == R.id.tv_filter_reset) {
            if (mAdapter != null) {
                mAdapter.resetLabelStatus();
            }
            return;
        }
        // If confirm is pressed before the labels load, the selection is the empty string.
        String labels = mAdapter == null ? "" : mAdapter.getSelectLabels();
        // Non-demand pages return the labels, even when empty, as the "data" extra with RESULT_OK
        // and then close. The demand page needs at least one label.
        if (mPageId != PAGE_DEMAND) {
            setResult(RESULT_OK, new Intent().putExtra("data", labels));
            finish();
        } else if (TextUtils.isEmpty(labels)) {
            showToast(getString(R.string.filter_select_empty));
        } else {
            selectActors(labels);
        }
    }

    /**
     * 按选中的标签查询展商, 作为需求的接收对象
     */
    private void selectActors(String labels) {
        startProgressDialog(getString(R.string.filter_loading));
        SelectActorRequest request = new SelectActorRequest();
        request.setTagIds(labels);
        new BaseNewRequest<>(request).post(new EFDataCallback<List<ExhibitorListData>>(ExhibitorListData.class, true) {
            @Override
            public void onDataSuccess(List<ExhibitorListData> data) {
                stopProgressDialog();
                // If no exhibitor matches, a toast is shown and the screen stays open.
                if (data == null || data.isEmpty()) {
                    showToast(getString(R.string.filter_actor_empty));
                    return;
                }
                if (mDemandModel == null) {
                    mDemandModel = new DemandModel();
                }
                // Both lists are rebuilt on every lookup, so receivers from an earlier lookup are
                // replaced. The lists stay index-aligned: name i belongs to id i.
                mDemandModel.infoList = new ArrayList<>();
                mDemandModel.infoIdList = new ArrayList<>();
                for (ExhibitorListData actor : data) {
                    mDemandModel.infoList.add(actor.getAtrName());
                    mDemandModel.infoIdList.add(actor.getActorId());
                }
                Intent intent = new Intent(FilterActivity.this, DemandPublishActivity.class);
                intent.putExtra(DemandPublishActivity.TYPE_DEMAND_MODEL, mDemandModel);
                // Started for a result so that the publish screen can close this one or hand back
                // an edited model.
                startActivityForResult(intent, REQUEST_CODE_DEMAND);
            }

            @Override
            public void onFailed(String msg) {
                onFilterDataFailed(msg);
            }

            @Override
            public void onDevFailed(String msg) {
                // A developer-side failure shows the generic message rather than msg.
                onFilterDataFailed(null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_DEMAND) {
            return;
        }
        // A successful publish closes the filter as well. An edit-receiver result that carries
        // data replaces mDemandModel. Any other result leaves the model unchanged.
        if (resultCode == DemandPublishActivity.PUBLISH_DEMAND_SUCCESS) {
            finish();
        } else if (resultCode == DemandPublishActivity.CODE_DEMAND_EDIT_RECEIVER && data != null) {
            mDemandModel = (DemandModel) data.getSerializableExtra(DemandPublishActivity.TYPE_DEMAND_MODEL);
        }
    }
}
