/*
 * Shows a paged list of exhibits fetched by keyword, by filter tags, or by both, and lets the user
 * switch between a one-column list and a two-column grid. onCreate reads the query type and code
 * from the intent, builds the toolbar and subtitle bar, then asks the presenter for the first
 * page. The presenter answers through the IExhibitView callbacks, which create or refill the
 * adapter, advance mCurPageIndex and update the count label. Returning from the filter screen with
 * OK stores the chosen code, goes back to the first page and switches to the combined
 * tags-and-name query.
 */
package com.brivomex.fashionshow.publicaudience.exhibit.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.ListUtils;
import com.brivomex.fashionshow.baselib.utils.NetUtil;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.exhibit.ExhibitContract;
import com.brivomex.fashionshow.publicaudience.exhibit.adapter.ExhibitGridAdapter;
import com.brivomex.fashionshow.publicaudience.exhibit.adapter.ExhibitLinearAdapter;
import com.brivomex.fashionshow.publicaudience.exhibit.presenter.ExhibitPresenter;
import com.brivomex.fashionshow.publicaudience.filter.view.FilterActivity;
import com.brivomex.fashionshow.publicaudience.model.response.HomeRecommendExhibit;
import com.brivomex.fashionshow.publicaudience.utils.DotViewUtils;
import com.brivomex.fashionshow.publicaudience.utils.TextViewShowUtil;
import com.flyco.tablayout.widget.MsgView;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 筛选出的展品结果列表
 */
public class FilterExhibitActivity extends EFBaseActivity implements ExhibitContract.IExhibitView {

    /**
     * Page index of the first request; mCurPageIndex starts here and is reset to it when the
     * filter screen returns a result.
     */
    public static final int PAGE_START_INDEX = 1;
    /**
     * Intent extra keys written by filter() and read by obtainIntent(); the type decides which
     * presenter query getData() runs.
     */
    public static final String DATA_TYPE = "dataType";
    public static final String DATA_FILTER_CODE = "filterCode";
    /**
     * 搜索
     */
    public static final int DATA_TYPE_SEARCH = 11;
    /**
     * 多次筛选
     */
    public static final int DATA_TYPE_SEARCH_FILTER = 12;
    /**
     * 筛选
     */
    public static final int DATA_TYPE_FILTER = 10;
    /**
     * Values of mCurRecyclerType; the screen starts linear and the toggle flips between the two.
     */
    public static final int RECYCLER_TYPE_LINEAR = 1;
    public static final int RECYCLER_TYPE_GRID = 2;

    /**
     * Bound by ButterKnife in onCreate, before initView configures it.
     */
    @BindView(R.id.rv_exhibit_content)
    RecyclerView mRecyclerView;
    /**
     * Format string for the count label, filled by showExhibitCount with the current item count.
     */
    @BindString(R.string.exhibit_count_tips)
    String mExhibitCountTips;
    private ImageView mImgShowType;
    private TextView mTextExhibitCount;
    private TextView mTextTitleName;
    private MsgView mMsgView;
    /**
     * Tells the toggle in initEvent which layout to build next.
     */
    private int mCurRecyclerType = RECYCLER_TYPE_LINEAR;
    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mLinearLayoutManager;
    private List<HomeRecommendExhibit> mDataSource;
    /**
     * Replaced by a new instance on every layout switch; null until the first data callback
     * creates the linear adapter.
     */
    private BaseQuickAdapter mAdapter;
    private ExhibitContract.Presenter mPresenter;
    /**
     * 本次获取数据的页码
     */
    private int mCurPageIndex = PAGE_START_INDEX;
    /**
     * Grid spacing, added in showGridAdapter and removed in showLinearAdapter so the linear list
     * is drawn without it.
     */
    private GridSpacingItemDecoration divider;
    /**
     * One of the DATA_TYPE_* values; set from the intent and changed to DATA_TYPE_SEARCH_FILTER
     * once the filter screen returns a result.
     */
    private int mCurType;
    /**
     * Keyword or tag code from the intent; passed to every query and used to derive the title.
     */
    private String mFilterCode;
    private Unbinder mUnbinder;
    /**
     * Code returned by the filter screen; only the combined query in getData reads it.
     */
    private String mSelectCode;

    /**
     * Any dataType other than DATA_TYPE_SEARCH or DATA_TYPE_SEARCH_FILTER is handled by getData as
     * a plain tag filter.
     */
    public static void filter(Context context, int dataType, String code) {
        Intent intent = new Intent(context, FilterExhibitActivity.class);
        intent.putExtra(DATA_TYPE, dataType);
        intent.putExtra(DATA_FILTER_CODE, code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibit_list_filter);
        //绑定view
        mUnbinder = ButterKnife.bind(this);
        // Order matters: intent values must be read before initData derives the title from
        // mFilterCode, and initData must create mImgShowType before initEvent attaches a listener
        // to it.
        obtainIntent();
        initView();
        initData();
        initLogic();
        initEvent();
    }

    private void initEvent() {
        mImgShowType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored until the adapter holds at least one item, because switching builds the
                // new adapter from the existing data.
                if (!hasData()) return;
                // Builds the adapter for the other layout first, then records the new layout in
                // mCurRecyclerType.
                if (mCurRecyclerType == RECYCLER_TYPE_GRID) {
                    mImgShowType.setImageResource(R.drawable.zpllb_pblqh_icon);
                    showLinearAdapter();
                    mCurRecyclerType = RECYCLER_TYPE_LINEAR;
                } else {
                    mImgShowType.setImageResource(R.drawable.zplb_lbqh_icon);
                    showGridAdapter();
                    mCurRecyclerType = RECYCLER_TYPE_GRID;
                }
            }
        });
    }

    private void initData() {
        // Custom toolbar title holding the entry to the filter screen and the badge that marks a
        // filter in use.
        View titleView = View.inflate(this, R.layout.activity_title_search_result, null);
        TextView filterView = titleView.findViewById(R.id.tv_search_result_filter);
        mMsgView = titleView.findViewById(R.id.mv_filter_used);
        initToolbar(R.drawable.back, titleView, true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setToolBarScroll();
        View inflate = LayoutInflater.from(this).inflate(R.layout.subtitle_bar_exhibit_list, null);
        initSubTitleName(inflate);
        mImgShowType = inflate.findViewById(R.id.iv_exhibit_show_type);
        mTextExhibitCount = inflate.findViewById(R.id.tv_main_exhibit_count);
        mTextTitleName = inflate.findViewById(R.id.tv_title_name);
        // resetFilterTitle is called twice, once for the emptiness check and once for the text; a
        // null or empty result falls back to the default title.
        CharSequence name = TextUtils.isEmpty(TextViewShowUtil.resetFilterTitle(mFilterCode))
                ? "展品列表"
                : TextViewShowUtil.resetFilterTitle(mFilterCode);
        mTextTitleName.setText(name);
        // The label reads zero until the first page arrives.
        showExhibitCount(0);
        //跳转到筛选
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FilterExhibitActivity.this, FilterActivity.class);
                intent.putExtra("pageId", FilterActivity.PAGE_SEARCH_EXHIBIT);
                // Request code 17 is the one onActivityResult handles.
                startActivityForResult(intent, 17);
            }
        });
    }

    private void obtainIntent() {
        // A missing extra yields 0, which getData treats as a tag filter.
        mCurType = getIntent().getIntExtra(DATA_TYPE, 0);
        mFilterCode = getIntent().getStringExtra(DATA_FILTER_CODE);
    }

    private void initView() {
        //线性的
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //网格
        mGridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setHasFixedSize(true);
        // The presenter keeps this view and reports results through the IExhibitView callbacks
        // below.
        mPresenter = new ExhibitPresenter(this);
    }

    private void initLogic() {
        mDataSource = new ArrayList<>();
        divider = new GridSpacingItemDecoration(2, AppUtil.dip2px(this, 6f), false);
        //加载数据
        showLoadingView();
        // Requests page 1, since mCurPageIndex still holds PAGE_START_INDEX.
        getData(mCurPageIndex);
    }

    private void showExhibitCount(int count) {
        mTextExhibitCount.setText(String.format(mExhibitCountTips, count));
    }

    /**
     * Must run after every adapter swap, since listeners are set on the adapter instance and a new
     * one starts without them.
     */
    private void adapterEvent() {
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // mCurPageIndex already points at the next page because each success callback
                // increments it.
                getData(mCurPageIndex);
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's own list; items that are not HomeRecommendExhibit
                // do nothing.
                Object o = mAdapter.getData().get(position);
                if (o instanceof HomeRecommendExhibit) {
                    HomeRecommendExhibit recommendExhibit = (HomeRecommendExhibit) o;
                    // Items without a target id do not open the detail screen.
                    if (TextUtils.isEmpty(recommendExhibit.getTargetID())) {
                        return;
                    }
                    // Reads the stored user through greenDAO; unique() gives null when no row
                    // exists, in which case personId is left unset.
                    UserInfo userInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();
                    ExhibitDetailActivity.Entry entry = new ExhibitDetailActivity.Entry();
                    entry.imUserName = recommendExhibit.getImUserName();
                    entry.actorName = recommendExhibit.getActorName();
                    entry.exhId = "7b7cb5b44b6f40fe8b318bca34738d8d";
                    entry.actorId = recommendExhibit.getActorId();
                    entry.atrLogo = recommendExhibit.getAtrLogo();
                    entry.productId = recommendExhibit.getProductId();
                    entry.pdtIntro = recommendExhibit.getPdtIntro();
                    entry.productName = recommendExhibit.getProductName();
                    entry.productUrl = recommendExhibit.getFormatUrl();
                    if (userInfo != null) entry.personId = userInfo.getId();
                    ExhibitDetailActivity.start(FilterExhibitActivity.this, entry);
                }

            }
        });
    }

    private void showGridAdapter() {
        // Hands the current adapter's list to the new adapter so loaded items survive the switch;
        // with no adapter yet it starts empty.
        List list = mAdapter != null
                ? mAdapter.getData()
                : new ArrayList<>();
        mAdapter = new ExhibitGridAdapter(list);
        mAdapter.openLoadAnimation();
        mAdapter.enableLoadMoreEndClick(true);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        // Paired with the removeItemDecoration call in showLinearAdapter.
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setAdapter(mAdapter);
        adapterEvent();
    }

    private void showLinearAdapter() {
        List list = mAdapter != null
                ? mAdapter.getData()
                : new ArrayList<>();
        mAdapter = new ExhibitLinearAdapter(list);
        mAdapter.openLoadAnimation();
        mAdapter.enableLoadMoreEndClick(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.removeItemDecoration(divider);
        mRecyclerView.setAdapter(mAdapter);
        adapterEvent();
    }

    private void getData(int pageIndex) {
        // The combined query uses both the code returned by the filter screen and the intent's
        // code; the other two types use only mFilterCode.
        if (mCurType == DATA_TYPE_SEARCH) {
            mPresenter.getDataByKeyword(pageIndex, mFilterCode);
        } else if (mCurType == DATA_TYPE_SEARCH_FILTER) {
            mPresenter.getDataByTagsAndName(pageIndex, mSelectCode, mFilterCode);
        } else {
            mPresenter.getDataByTags(pageIndex, mFilterCode);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void onLoadFirstDataEmpty(boolean requestError) {
        // After a request error the empty view is not shown; only the title and count are reset.
        if (!requestError) {
            showNoneDataView();
        }
        mTextTitleName.setText("展品列表");
        showExhibitCount(0);
    }

    @Override
    public void onLoadFirstDataSuccess(boolean requestError, boolean isHasNext, Collection data) {
        hiddenEmptyView();
        // The first adapter is always linear, matching the initial mCurRecyclerType.
        if (mAdapter == null) {
            showLinearAdapter();
        }
        // On error the footer is marked as ended and the page index is not advanced, so the list
        // keeps its earlier contents.
        if (requestError) {
            mAdapter.loadMoreEnd(true);
        } else {
            // Null entries are dropped, then setNewData replaces the whole list, which clears old
            // results when a new filter reloads page 1.
            List newData = (List) ListUtils.filterNull(data);
            mAdapter.setNewData(newData);
            if (isHasNext) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd(true);
            }
            // For example, after page 1 succeeds the index becomes 2, so the next load-more asks
            // for page 2.
            mCurPageIndex++;
        }
        // Shows how many items are loaded so far, not a server total.
        showExhibitCount(mAdapter != null && mAdapter.getData() != null ? mAdapter.getData().size() : 0);
    }

    private boolean hasData() {
        return mAdapter != null
                && !com.brivomex.fashionshow.publicaudience.utils.ListUtils.isEmpty(mAdapter.getData())
                && mAdapter.getData().size() > 0;
    }

    @Override
    public void onLoadMoreDataSuccess(int pageIndex, boolean isHasNext, Collection data) {
        hiddenEmptyView();
        if (mAdapter == null) {
            showLinearAdapter();
        }
        // Appends the non-null items of the new page after the existing ones.
        mAdapter.addData(ListUtils.filterNull(data));
        if (isHasNext) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
        }
        // Advanced on every load-more success, including the final page.
        mCurPageIndex++;
        showExhibitCount(mAdapter != null && mAdapter.getData() != null ? mAdapter.getData().size() : 0);
    }

    @Override
    public void onLoadDataFailed(boolean isCache, int page, boolean isFirstPage, String message) {
        // A first-page failure shows a full-screen retry view; later pages only mark the load-more
        // footer as failed.
        if (isFirstPage) {
            showNetErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetUtil.isNetworkConnected(FilterExhibitActivity.this)) {
                        showLoadingView();
                        // Failures never change mCurPageIndex, so the retry asks for the same
                        // page.
                        getData(mCurPageIndex);
                    } else {
                        showToast("暂时无网络");
                    }
                }
            });
        } else if (mAdapter != null) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        mPresenter.unSubscribe();
        // Removes this screen's entry from FilterActivity's static selection map so it does not
        // outlive this activity.
        if (FilterActivity.sSelectDatas != null && FilterActivity.sSelectDatas.containsKey("SEARCH_EXHIBIT")) {
            FilterActivity.sSelectDatas.remove("SEARCH_EXHIBIT");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 17 is handled; cancelling leaves the current list and
        // badge unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 17:
                    if (data != null) {
                        mSelectCode = data.getStringExtra("data");
                        if (!TextUtils.isEmpty(mSelectCode)) {
                            // The badge is shown when the filter screen returned a non-empty code
                            // and hidden otherwise.
                            DotViewUtils.show(mMsgView, 0);
                        } else {
                            mMsgView.setVisibility(View.GONE);
                        }
                        // Going back to page 1 and to the combined type makes getData run the
                        // tags-and-name query; the results arrive through the presenter callbacks.
                        mCurPageIndex = PAGE_START_INDEX;
                        mCurType = DATA_TYPE_SEARCH_FILTER;
                        getData(mCurPageIndex);
                    } else {
                        // An OK result without data hides the badge but does not reload the list.
                        mMsgView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
