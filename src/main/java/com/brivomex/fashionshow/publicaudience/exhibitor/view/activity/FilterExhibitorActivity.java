/*
 * Shows a paged list of exhibitors fetched through a presenter, in one of three query modes chosen
 * by an intent extra: tag filter, name search, or name search combined with a code picked in a
 * filter screen. onCreate reads the extras, builds the toolbar and subtitle views, wires the
 * adapter, then creates the presenter and requests the first page. Presenter callbacks fill the
 * adapter and advance mCurPage, which onLoadMoreRequested uses for the next page. A broadcast or a
 * result from the filter screen resets the page to the start and reloads. onDestroy releases the
 * bindings, the presenter subscription, a static filter selection entry and the receiver.
 */
package com.brivomex.fashionshow.publicaudience.exhibitor.view.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.brivomex.fashionshow.baselib.utils.ListUtils;
import com.brivomex.fashionshow.moblib.ui.ChatActivity;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.config.AppConfig;
import com.brivomex.fashionshow.publicaudience.data.EFDBHelper;
import com.brivomex.fashionshow.publicaudience.data.MobUserHelper;
import com.brivomex.fashionshow.publicaudience.exhibitor.ExhibitorContract;
import com.brivomex.fashionshow.publicaudience.exhibitor.adapter.ExhibitorAdapter;
import com.brivomex.fashionshow.publicaudience.exhibitor.presentor.ExhibitorPresenter;
import com.brivomex.fashionshow.publicaudience.filter.view.FilterActivity;
import com.brivomex.fashionshow.publicaudience.invite.view.InvitationEditActivity;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorListData;
import com.brivomex.fashionshow.publicaudience.utils.DotViewUtils;
import com.brivomex.fashionshow.publicaudience.utils.IntentUtils;
import com.brivomex.fashionshow.publicaudience.utils.TextViewShowUtil;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FilterExhibitorActivity extends EFBaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, ExhibitorContract.IExhibitorView {

    /**
     * Values for the DATA_TYPE extra; loadDataFromServer picks the query by them, and any other
     * value, including the default 0 when the extra is absent, falls through to getDataByAtrName.
     */
    public static final int DATA_TYPE_FILTER = 10;
    public static final int DATA_TYPE_SEARCH = 11;
    public static final int DATA_TYPE_SEARCH_FILTER = 12;
    /**
     * The code stored under this key becomes mFilterCode, which every presenter query receives as
     * its last argument.
     */
    public static final String DATA_FILTER_CODE = "filterCode";
    public static final String DATA_TYPE = "dataType";

    /**
     * The literal "dataType" key written here matches DATA_TYPE and the read in obtainIntent.
     */
    public static void filter(Context context, int dataType, String filterCode) {
        Intent intent = new Intent(context, FilterExhibitorActivity.class);
        intent.putExtra("dataType", dataType);
        intent.putExtra(DATA_FILTER_CODE, filterCode);
        context.startActivity(intent);
    }

    /**
     * 当前展商类型
     */
    private int mCurType;
    /**
     * 筛选code
     */
    private String mFilterCode;

    /**
     * Kept so onDestroy can release the ButterKnife bindings made in onCreate.
     */
    private Unbinder mUnbinder;
    @BindView(R.id.rv_exhibit_content)
    RecyclerView mRecyclerView;
    @BindString(R.string.exhibitor_count_tips)
    String mExhibitCountTips;

    private LinearLayoutManager mLayoutManager;

    /**
     * mCurPage holds the next page to request: it starts at 1, grows by one after each successful
     * page, and is reset to 1 before every full reload.
     */
    public static final int PAGE_INDEX_START = 1;
    /**
     * 当前加载第几页
     */
    private int mCurPage = PAGE_INDEX_START;

    /**
     * 适配器
     */
    private ExhibitorAdapter mAdapter;

    /**
     * 数据源
     */
    private List<ExhibitorListData> mDataSource = new ArrayList<>();
    private TextView mTextExhibitCount, mTextTitleName;
    private ExhibitorContract.Presenter mPresenter;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the update action is handled, even if other actions reach this receiver.
            if (intent == null || !TextUtils.equals("com.exhibitors.list.update", intent.getAction())) {
                return;
            }
            // The receiver is registered in initData, before initLogic creates the presenter, so a
            // broadcast arriving in between would otherwise hit a null presenter.
            if (mPresenter == null) {
                return;
            }
            /* 更新展商列表 */
            mCurPage = PAGE_INDEX_START;
            loadDataFromServer(mCurPage);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: ButterKnife must bind before anything touches mRecyclerView or
        // mExhibitCountTips, obtainIntent must run before initData builds the title from
        // mFilterCode, and initLogic comes last so the adapter exists when the first result
        // arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibit_list_filter);
        mUnbinder = ButterKnife.bind(this);
        obtainIntent();
        initData();
        initAdapter();
        initLogic();
    }

    private void obtainIntent() {
        // A missing extra gives 0, which loadDataFromServer treats as a name search.
        mCurType = getIntent().getIntExtra("dataType", 0);
        mFilterCode = getIntent().getStringExtra(DATA_FILTER_CODE);
    }

    private ImageView mImgShowType;
    private MsgView mMsgView;
    /**
     * The code returned by the filter screen; it stays null until a result arrives and is only
     * sent in DATA_TYPE_SEARCH_FILTER mode.
     */
    private String mSelectCode;

    private void initData() {
        View titleView = View.inflate(this, R.layout.activity_title_search_result, null);
        TextView mTextFilter = titleView.findViewById(R.id.tv_search_result_filter);
        mMsgView = titleView.findViewById(R.id.mv_filter_used);
        initToolbar(R.drawable.back, titleView, true)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        setToolBarScroll();
        @SuppressLint("InflateParams")
        View subTitleView = LayoutInflater.from(this).inflate(R.layout.subtitle_bar_exhibit_list, null);
        initSubTitleName(subTitleView);
        // 根据列表或者缩略图显示内容
        mImgShowType = subTitleView.findViewById(R.id.iv_exhibit_show_type);
        mImgShowType.setVisibility(View.GONE);
        mTextExhibitCount = subTitleView.findViewById(R.id.tv_main_exhibit_count);
        mTextTitleName = subTitleView.findViewById(R.id.tv_title_name);
        // resetFilterTitle is called twice; when it returns empty, the fixed "展商列表" title is shown
        // instead.
        String titleName = TextUtils.isEmpty(TextViewShowUtil.resetFilterTitle(mFilterCode)) ? "展商列表" : TextViewShowUtil.resetFilterTitle(mFilterCode).toString();
        mTextTitleName.setText(titleName);
        // The count reads 0 until the first page arrives.
        showExhibitCount(0);
        /* 初始化RecyclerView */
        initRecycler();
        // The action string must match the one checked in onReceive.
        ReceiverManager.getIntance().registerReceiver(this, mReceiver, "com.exhibitors.list.update");

        // 筛选
        mTextFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FilterExhibitorActivity.this, FilterActivity.class);
                intent.putExtra("pageId", FilterActivity.PAGE_SEARCH_EXHIBITOR);
                // Request code 17 is the one onActivityResult matches.
                startActivityForResult(intent, 17);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new ExhibitorAdapter(this, mDataSource);
        mAdapter.openLoadAnimation();
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list nears
        // its end.
        mAdapter.enableLoadMoreEndClick(true);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExhibitorListData temp = mAdapter.getData().get(position);
                // Items without an actor id are skipped, because the detail screen is only opened
                // for items with one.
                if (temp == null) {
                    return;
                }
                if (TextUtils.isEmpty(temp.getActorId())) {
                    return;
                }
                IntentUtils.intentToExhibitorDetail(FilterExhibitorActivity.this, temp);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_exhibitor_item_invite) {
                    if (!AppConfig.isInviteEnable()) {
                        showToast("邀约功能不可用");
                        return;
                    }
                    String atrName = mAdapter.getData().get(position).getAtrName();
                    // Concatenating with an empty string produces a String whatever type the
                    // getter returns.
                    String atrCode = mAdapter.getData().get(position).getActorId() + "";
                    InvitationEditActivity.startInvite(FilterExhibitorActivity.this, atrCode, atrName);
                } else if (view.getId() == R.id.tv_exhibitor_item_message) {
                    // Chat needs the current user's own account; without it a toast is shown
                    // instead.
                    if (TextUtils.isEmpty(MobUserHelper.getUserMobAccount())) {
                        showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                        return;
                    }
                    /* 跳转到聊天界面 */
                    ExhibitorListData temp = mAdapter.getData().get(position);
                    // 首先检测当前用户是否在线
                    String imUserName = temp.getImUserName();
                    // An exhibitor with no IM user name is reported as offline and no chat opens.
                    if (TextUtils.isEmpty(imUserName)) {
                        showToast(getResources().getString(R.string.exhibitor_consulting_offline));
                        return;
                    }
                    String atrName = temp.getAtrName();
                    String atrLogo = temp.getAtrLogo();
                    //将该展商插入或更新到会话表
                    EFDBHelper.updateOrInsertIMConversation(atrLogo, atrName, imUserName);
                    ChatActivity.toChat(FilterExhibitorActivity.this, imUserName, atrName);
                }
            }
        });
    }

    private void initRecycler() {
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    private void initLogic() {
        // setPresenter is empty, so this field is the only reference to the presenter.
        mPresenter = new ExhibitorPresenter(this);
        loadDataFromServer(mCurPage);
    }

    private void showExhibitCount(int count) {
        // The count is substituted into the bound format string; for example, 20 items fills the
        // tips text with 20.
        mTextExhibitCount.setText(String.format(mExhibitCountTips, count));
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onLoadMoreRequested() {
        // This requests mCurPage, which a successful first page has already raised to 2.
        loadDataFromServer(mCurPage);
    }

    private void loadDataFromServer(int pageIndex) {
        // In filter mode mFilterCode is sent alone; in combined mode mSelectCode is sent alongside
        // it; otherwise mFilterCode goes to the name query.
        if (mCurType == DATA_TYPE_FILTER) {
            mPresenter.getDataByTags(pageIndex, mFilterCode);
        } else if (mCurType == DATA_TYPE_SEARCH_FILTER) {
            mPresenter.getDataByTagsAndAtrName(pageIndex, mSelectCode, mFilterCode);
        } else {
            mPresenter.getDataByAtrName(pageIndex, mFilterCode);
        }
    }

    @Override
    public void onLoadFirstDataEmpty(boolean loadError) {
        // When loadError is true, no empty view is shown here.
        if (!loadError) {
            showNoneDataView();
        }
    }

    @Override
    public void onLoadFirstDataSuccess(boolean loadError, boolean hasData, Collection datas) {
        // The empty view is hidden and the count refreshed even on error, so the count reflects
        // whatever data the adapter already holds.
        hiddenEmptyView();
        if (!loadError) {
            // Nulls are removed before the data replaces the list. For example, 20 items with
            // hasData true leaves load-more open and mCurPage at 2.
            List<ExhibitorListData> data = (List<ExhibitorListData>) ListUtils.filterNull(datas);
            mAdapter.setNewData(data);
            if (!hasData) {
                // loadMoreEnd(true) ends paging when no further pages exist.
                mAdapter.loadMoreEnd(true);
            } else {
                mAdapter.loadMoreComplete();
            }
            mCurPage++;
        }
        showExhibitCount(mAdapter.getData().size());
    }

    @Override
    public void onLoadMoreDataSuccess(int pageIndex, boolean hasData, Collection datas) {
        // New items are appended after nulls are removed.
        List<ExhibitorListData> data = (List<ExhibitorListData>) ListUtils.filterNull(datas);
        mAdapter.addData(data);
        if (!hasData) {
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.loadMoreComplete();
            mAdapter.notifyDataSetChanged();
            // The page only advances when more pages exist, so after the last page mCurPage stays
            // put.
            mCurPage++;
        }
        showExhibitCount(mAdapter.getData().size());
    }

    @Override
    public void onLoadDataFailed(boolean isCache, int page, boolean isFirstPage, String message) {
        // Failures of cached loads are ignored.
        if (!isCache) {
            if (isFirstPage) {
                // The retry view appears only if nothing is shown yet; its click reloads the same
                // failed page.
                if (com.brivomex.fashionshow.publicaudience.utils.ListUtils.isEmpty(mAdapter.getData())) {
                    showNetErrorView(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadDataFromServer(page);
                        }
                    });
                } else {
                    showToast("加载数据失败");
                }
            } else {
                // mCurPage is unchanged, so the next load-more request asks for the same page
                // again.
                mAdapter.loadMoreFail();
            }
        }

    }

    @Override
    protected void onDestroy() {
        mUnbinder.unbind();
        // Called after unbind and before the receiver is removed; mPresenter is set in initLogic
        // during onCreate.
        mPresenter.unSubscribe();
        // The SEARCH_EXHIBITOR entry is cleared so the filter selection does not outlive this
        // screen in the static map.
        if (FilterActivity.sSelectDatas != null && FilterActivity.sSelectDatas.containsKey("SEARCH_EXHIBITOR")) {
            FilterActivity.sSelectDatas.remove("SEARCH_EXHIBITOR");
        }
        ReceiverManager.getIntance().unRegisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 17 is handled.
        if (resultCode == RESULT_OK && requestCode == 17) {
            if (data != null) {
                mSelectCode = data.getStringExtra("data");
                if (!TextUtils.isEmpty(mSelectCode)) {
                    // A non-empty code shows the dot on the filter indicator; an empty one hides
                    // it.
                    DotViewUtils.show(mMsgView, 0);
                } else {
                    mMsgView.setVisibility(View.GONE);
                }
                mCurPage = PAGE_INDEX_START;
                // The mode switches to combined search from whatever the screen started with, and
                // the list reloads from page 1 even when the code is empty.
                mCurType = DATA_TYPE_SEARCH_FILTER;
                loadDataFromServer(mCurPage);
            } else {
                // A result without data only hides the indicator; no reload happens.
                mMsgView.setVisibility(View.GONE);
            }
        }
    }
}
