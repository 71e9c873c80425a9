/*
 * Builds the home tab and keeps it in step with the presenter's home-page data. On activity
 * creation it creates an IndexPresenter, reads the global config into section flags and titles,
 * and builds the function grid and banner. It inflates the optional exhibit and exhibitor panels,
 * wires the click listeners, then asks the presenter for data, using the cache first. Answers
 * arrive through onResponseSuccess and onResponseFailed; on success, lists are refilled in place
 * inside the source lists the adapters hold, and the flags plus list emptiness decide which
 * containers show. Pull-to-refresh calls the presenter again, and onDestroyView unbinds views and
 * unsubscribes.
 */
package com.brivomex.fashionshow.publicaudience.index.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.fashionshow.baselib.data.local.shareprefer.SharePreferenceUtil;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.ListUtils;
import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseFragment;
import com.brivomex.fashionshow.publicaudience.common.APIWebDetailActivity;
import com.brivomex.fashionshow.publicaudience.config.AppConfig;
import com.brivomex.fashionshow.publicaudience.config.model.ConfigModel;
import com.brivomex.fashionshow.publicaudience.config.model.HomeBannerModel;
import com.brivomex.fashionshow.publicaudience.config.model.HomePageModel;
import com.brivomex.fashionshow.publicaudience.data.UserHelper;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.MainIndexFunc;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.exhibit.adapter.ExhibitGridAdapter;
import com.brivomex.fashionshow.publicaudience.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.fashionshow.publicaudience.filter.view.FilterActivity;
import com.brivomex.fashionshow.publicaudience.index.IndexConstract;
import com.brivomex.fashionshow.publicaudience.index.adapter.FunAdapter;
import com.brivomex.fashionshow.publicaudience.index.adapter.IndexExhibitorAdapter;
import com.brivomex.fashionshow.publicaudience.index.adapter.IndexNewsAdapter;
import com.brivomex.fashionshow.publicaudience.index.func.FuncAllShownActivity;
import com.brivomex.fashionshow.publicaudience.index.presenter.IndexPresenter;
import com.brivomex.fashionshow.publicaudience.index.widget.BannerGlideImageLoader;
import com.brivomex.fashionshow.publicaudience.main.view.MainActivity;
import com.brivomex.fashionshow.publicaudience.main.widget.SpaceItemDecoration;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorListData;
import com.brivomex.fashionshow.publicaudience.model.response.HomeBrandExhibitor;
import com.brivomex.fashionshow.publicaudience.model.response.HomePageData;
import com.brivomex.fashionshow.publicaudience.model.response.HomeRecommendExhibit;
import com.brivomex.fashionshow.publicaudience.model.response.NewsData;
import com.brivomex.fashionshow.publicaudience.news.view.ExhibitionNewsActivity;
import com.brivomex.fashionshow.publicaudience.utils.IntentUtils;
import com.brivomex.fashionshow.publicaudience.utils.stat.StatHelper;
import com.brivomex.fashionshow.publicaudience.widget.LooperTextView;
import com.brivomex.fashionshow.publicaudience.widget.ViewPagerSwipeRefreshLayout;
import com.brivomex.fashionshow.publicaudience.widget.popwindow.GuideHintPop;
import com.brivomex.statistics.helper.StatSwitchFragmentHelper;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：首页的内容界面
 */
public class IndexFragment extends EFBaseFragment implements OnBannerListener, IndexConstract.IndexView {

    /**
     * Created in onActivityCreated rather than through setPresenter, whose body is empty; every
     * data request and the final unSubscribe go through this instance.
     */
    private IndexConstract.Presenter mPresenter;

    /**
     * Anchor view for the first-run guide pop in showGuideHintView.
     */
    @BindView(R.id.fl_main_index_root)
    AutoFrameLayout flMainIndexRoot;
    /**
     * 基于Banner的布局的控件
     */
    @BindView(R.id.bn_main_header)
    Banner mBanner;
    @BindView(R.id.tv_main_tool_tips)
    TextView mTextExhibitionName;//展会名称控件
    @BindView(R.id.iv_main_tool_filter)
    TextView mImgToolFilter;//筛选控件
    @BindView(R.id.iv_main_tool_export)
    TextView mImgToolExport;//导出控件
    @BindView(R.id.iv_main_tool_scan)
    TextView mImgToolScan;//扫一扫
    @BindView(R.id.iv_main_tool_search)
    TextView mImgToolSearch;//搜索
    /**
     * 导入筛选和功能布局
     */
    @BindView(R.id.fl_main_tool_filter_root)
    AutoFrameLayout mFrameToolFilterRoot;
    @BindView(R.id.rv_main_func)
    RecyclerView mRecyclerFunc;//功能列表
    @BindView(R.id.rv_main_news)
    RecyclerView mRecyclerNews;//新闻列表
    @BindView(R.id.srl_main_index_refresh)
    ViewPagerSwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.sv_main_index_root)
    NestedScrollView mScrollView;
    /**
     * 新闻滚动Item根布局
     */
    @BindView(R.id.ll_main_index_news_simple)
    AutoLinearLayout mLinearSimpleNewsRoot;
    /**
     * 新闻内容控件与跳转新闻列表控件
     */
    @BindView(R.id.tv_main_index_news_content)
    TextView mTextNewsContent;
    @BindView(R.id.tv_main_news_list_title)
    TextView mTextNewsListTitle;
    /**
     * Holds the full news list; it is shown only when no exhibit or exhibitor panel has content,
     * or none is enabled.
     */
    @BindView(R.id.ll_main_demand_content)//需求发布根布局
    AutoLinearLayout mLinearNewsContent;

    /**
     * Container that initConfigView adds the exhibit and exhibitor panels into, exhibit panel
     * first.
     */
    @BindView(R.id.ll_main_full_content)//展商展品根布局
    AutoLinearLayout mLinearFullContent;
    @BindView(R.id.tv_single_news_title)
    TextView mTextSingleNewsTitle;//标题
    @BindView(R.id.tv_single_news_content)
    LooperTextView mTextSingleNews;//内容

    /**
     * 数据源
     */
    private List<MainIndexFunc> mFunSource;
    /**
     * Kept in the same order as the banner image URLs, so a banner click position indexes straight
     * into this list.
     */
    private List<HomeBannerModel> mBannerSources;
    /**
     * Same list instance the exhibit adapter wraps; resetExhibitContent clears and refills it
     * rather than replacing it, so the adapter sees the new items.
     */
    private List<HomeRecommendExhibit> mExhibitSources;//精选展品数据
    /**
     * Shared with the exhibitor adapter in the same way; only one exhibitor source, top or brand,
     * fills it at a time.
     */
    private List<HomeBrandExhibitor> mExhibitorSources;//品牌展商数据
    private List<NewsData> mNewsSource;
    /**
     * 适配器
     */
    private FunAdapter mFunAdapter;
    private IndexNewsAdapter mNewsAdapter;
    /**
     * 格式配置信息
     */
    private String mConfigNewsStyle;//首页新闻H5标签样式
    private String mConfigExhibitorStyle;//精选展商H5样式
    private String mConfigExhibitStyle;//精选展品H5标签样式

    /**
     * These four flags keep their defaults unless the config's functions list has a matching
     * entry, so news shows and the three panels stay hidden when the config says nothing.
     */
    private boolean mBrandExhibitorShown = false;//【最新展商】是否显示
    private boolean mRecommendedExhibitShown = false;//【前沿展品】是否显示
    private boolean mNewsShown = true;//【展会资讯】是否显示
    private boolean mRecommendedExhibitorShown = false;//【品牌展商】是否显示
    private String mTitleRecommendExhibitor; //【品牌展商】标题
    private String mTitleExhibitor;  //【最新展商】标题
    private String mTitleExhibit;    //【前沿展品】标题
    private String mTitleNews;        //【展会资讯】标题


    /**
     * Receives resume, pause and hidden-state changes for the "homepage" page.
     */
    private StatSwitchFragmentHelper mStatHelper;
    /**
     * Toast text used by onResponseFailed when the failure message is empty.
     */
    @BindString(R.string.toast_none_netword_has_cache)
    String mNetWorkUnused;
    @BindString(R.string.toast_nouse)
    String mNoneNetWorkStr;
    /**
     * Read once when the fragment instance is created and reused in every click statistic below.
     */
    private String mPersonId = StatHelper.getPersonId();

    //是否是用户第一次登录登录
    private boolean userFirstLoggedIn;

    /**
     * 首页主导航根布局
     */
    private View mRootExhibitView;//精选展品根布局
    /**
     * Null unless the exhibit panel is enabled in the config; the same holds for the adapter
     * below.
     */
    private RecyclerView mRecyclerExhibit;
    private ExhibitGridAdapter mExhibitAdapter;

    /**
     * Built by initExhibitorView for either the top or the brand exhibitor section, never both.
     */
    private View mRootExhibitorView;//精选展商根布局
    private RecyclerView mRecyclerExhibitor;
    private IndexExhibitorAdapter mExhibitorAdapter;
    /**
     * Kept so onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    private Unbinder mUnbinder;

    public IndexFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is not attached here; the fragment framework adds the returned view, and
        // ButterKnife fills every @BindView field from it.
        View view = inflater.inflate(R.layout.fragment_main_index, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initConfig sets the section flags and titles that initConfigView and
        // initLogic read, and the adapters must exist before initListener, which skips any adapter
        // that is still null.
        mPresenter = new IndexPresenter(this);
        initWidget();
        initConfig();
        initConfigView();
        initLogic();
        getUserLoginState();
        initListener();

        //展示引导页
        showGuideHintView();

        //执行页面逻辑
        mPresenter.subscribeWidthCache(userFirstLoggedIn);
        // Posted so the spinner is turned on after this method returns; the inner null check
        // covers the view having been unbound before the runnable runs. onResponseSuccess or
        // onResponseFailed turns it off.
        if (mRefreshLayout != null) {
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setRefreshing(true);
                    }
                }
            });
        }
    }

    /**
     * 获取用户登录状态,
     * true - 用户第一次登录
     */

    private void getUserLoginState() {
        // Read once per view creation; the value is passed to both the cached and the
        // pull-to-refresh requests.
        userFirstLoggedIn = UserHelper.getInstance().isUserFirstLoggedIn();
        LogUtils.d("是否是第一次:  " + userFirstLoggedIn);
    }

    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed the
     * fragment.
     */
    Handler mHandler = new Handler();

    private void showGuideHintView() {
        // The guide shows whenever the "guide_home" preference is missing or false.
        boolean hasShowGuide = (boolean) SharePreferenceUtil.getParam(getContext(), "guide_home", false);
        if (!hasShowGuide) {
            final GuideHintPop mPop = new GuideHintPop(getActivity(), GuideHintPop.GUIDE_HOME);
            // Deferred to a later message so the pop is anchored after the rest of
            // onActivityCreated has run.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mPop.showGuidePop(flMainIndexRoot);
                }
            });
        }
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        // Empty lists are created up front so adapters and later clear-and-refill calls never see
        // null; initConfig may still swap mFunSource for the config's button list.
        mFunSource = new ArrayList<>();
        mBannerSources = new ArrayList<>();
        mExhibitSources = new ArrayList<>();
        mExhibitorSources = new ArrayList<>();
        mNewsSource = new ArrayList<>();

        mStatHelper = new StatSwitchFragmentHelper("homepage");
        // The filter root and the export button are hidden unconditionally on this screen.
        mFrameToolFilterRoot.setVisibility(View.GONE);
        mImgToolExport.setVisibility(View.GONE);
    }

    /**
     * 初始化根布局，精选展品与精选展商两个根布局
     */
    private void initConfigView() {
        // Nothing is inflated when all three panel flags are off, so the panel views and their
        // adapters stay null.
        if (!mBrandExhibitorShown && !mRecommendedExhibitShown && !mRecommendedExhibitorShown)
            return;

        // The exhibit panel is independent, but only one exhibitor panel is built: the
        // top-exhibitor section wins over the brand section, whose title is used only as a
        // fallback.
        if (mRecommendedExhibitShown)    //精选展品
            initExhibitView();
        if (mRecommendedExhibitorShown)  //品牌展商
            initExhibitorView(mTitleRecommendExhibitor);
        else if (mBrandExhibitorShown) {
            initExhibitorView(mTitleExhibitor);
        }

        if (mRootExhibitView != null) {
            // Added in a fixed order, exhibit panel above exhibitor panel.
            mLinearFullContent.addView(mRootExhibitView);
        }
        if (mRootExhibitorView != null) {
            mLinearFullContent.addView(mRootExhibitorView);
        }
    }

    /**
     * 初始化配置显示
     */
    private void initConfig() {

        // The exhibition title is set even when the global config is missing.
        mTextExhibitionName.setText(AppConfig.getTitle());

        ConfigModel model = AppConfig.getGlobalConfig();
        // With no config, the function grid and banner are not set up and the section flags keep
        // their field defaults.
        if (model == null) return;

        mConfigNewsStyle = model.newsHTMLCode;
        mConfigExhibitorStyle = model.exhibitorHTMLCode;
        mConfigExhibitStyle = model.exhibitsHTMLCode;

        // The config's buttons replace the empty list only when non-empty; otherwise
        // initFuncContent sees an empty list and hides the grid.
        if (model.homePage != null && !ListUtils.isEmpty(model.homePage.inButtons)) {
            mFunSource = model.homePage.inButtons;
        }

        //功能列表显示
        initFuncContent();
        //banner 显示
        resetBannerContent(AppConfig.getBannerWithHome());

        // Each recognised inClass key sets one section's flag and title; unknown keys are skipped,
        // and a later entry with the same key overwrites an earlier one. For example, a "HEADLINE"
        // entry whose isEnable() is false hides all news.
        List<HomePageModel.HomeStyleConfig> configList = AppConfig.getGlobalConfig().functions;
        if (!ListUtils.isEmpty(configList)) {
            for (HomePageModel.HomeStyleConfig config : configList) {
                if (config != null) {
                    String keys = config.inClass;
                    if (TextUtils.equals("ACTORRECOMMEND", keys)) { //【最新展商】
                        mBrandExhibitorShown = config.isEnable();
                        mTitleExhibitor = config.title;
                    } else if (TextUtils.equals("PRODUCTRECOMMEND", keys)) {    //【前沿展品】
                        mRecommendedExhibitShown = config.isEnable();
                        mTitleExhibit = config.title;
                    } else if (TextUtils.equals("HEADLINE", keys)) {    //【展会新闻】
                        mNewsShown = config.isEnable();
                        mTitleNews = config.title;
                    } else if (TextUtils.equals("TOPACTORRECOMMEND", keys)) {//  【品牌展商】
                        mRecommendedExhibitorShown = config.isEnable();
                        mTitleRecommendExhibitor = config.title;
                    }
                }
            }
        }
    }


    /**
     * 初始化基本逻辑
     */
    private void initLogic() {
        // With no configured news title, both titles keep the text from the layout.
        if (!TextUtils.isEmpty(mTitleNews)) {
            mTextNewsListTitle.setText(mTitleNews);
            mTextSingleNewsTitle.setText(mTitleNews);
        }

        // The spinner cycles between the themed colour and the dark primary colour.
        mRefreshLayout.setColorSchemeColors(ThemeConfig.getConfigThemeColor(), mContext.getResources().getColor(R.color.colorPrimaryDark));
        // Vertical scrolling is disabled so the list lays out all its rows and the enclosing
        // NestedScrollView does the scrolling; the other grids below use the same override.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerNews.setLayoutManager(manager);
        // The adapter wraps mNewsSource itself, which resetNewsContent refills in place.
        mNewsAdapter = new IndexNewsAdapter(mNewsSource);
        mNewsAdapter.openLoadAnimation();
        mRecyclerNews.setAdapter(mNewsAdapter);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // The adapter is null when the config has no buttons, so no grid listener is set.
        if (mFunAdapter != null) {
            mFunAdapter.setOnItemClickListener(new FunAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, FunAdapter.FunViewHolder holder) {
                    // Ignores positions outside the adapter's data, for example a stale click
                    // after the data shrank.
                    if (position < 0 || position > mFunAdapter.getData().size() - 1) return;
                    MainIndexFunc func = mFunAdapter.getData().get(position);
                    if (func == null) return;

                    StatHelper.clickFunIcon(mContext, "", mPersonId, func.getId());

                    String inClass = func.getInClass();// android native 内部跳转activity 的class名字(前面不带包名)
                    // Items with neither an inClass nor a URL type do nothing after the statistic
                    // is recorded.
                    if (inClass == null && func.getUrlType() == null) return;
                    // "FunShowActivity" marks the synthetic "全部" item from createAllFunEntity,
                    // which opens the full function list; every other item is left to IntentUtils.
                    if (inClass != null && inClass.equals("FunShowActivity")) {
                        startActivity(new Intent(mContext, FuncAllShownActivity.class));
                    } else {
                        IntentUtils.intentToParseFunc(mContext, func);
                    }
                }
            });
        }
        // Pull-to-refresh uses subscribe instead of subscribeWidthCache, so a manual refresh does
        // not start from the cache.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.subscribe(userFirstLoggedIn);
            }
        });
        // Exists only if initConfigView inflated an exhibitor panel.
        if (mExhibitorAdapter != null) {
            mExhibitorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HomeBrandExhibitor data = mExhibitorAdapter.getData().get(position);
                    if (data == null) return;
                    String actorId = data.getActorId();
                    if (TextUtils.isEmpty(actorId)) return;
                    StatHelper.clickCommendActor(mContext, "", mPersonId, actorId);
                    // Copies the summary fields the exhibitor detail screen takes from a list row.
                    ExhibitorListData listData = new ExhibitorListData();
                    listData.setActorId(data.getActorId());
                    listData.setAtrName(data.getActorName());
                    listData.setImUserName(data.getImUserName());
                    listData.setAtrLogo(data.getIcon());
                    listData.setBthCode(data.getBthCode());
                    IntentUtils.intentToExhibitorDetail(mContext, listData);
                }
            });
        }
        // Exists only when the exhibit panel was enabled in the config.
        if (mExhibitAdapter != null) {
            mExhibitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HomeRecommendExhibit data = mExhibitAdapter.getData().get(position);
                    if (data == null) return;
                    String targetID = data.getTargetID();
                    if (TextUtils.isEmpty(targetID)) return;
                    StatHelper.clickRecommendExhibit(mContext, mPersonId, targetID);
                    ExhibitDetailActivity.Entry entry = new ExhibitDetailActivity.Entry();
                    entry.imUserName = data.getImUserName();
                    entry.actorName = data.getActorName();
                    entry.productId = data.getProductId();
                    entry.exhId = AppConfig.getExhId();
                    entry.actorId = data.getActorId();
                    entry.atrLogo = data.getAtrLogo();
                    entry.pdtIntro = data.getPdtIntro();
                    entry.productName = data.getProductName();
                    entry.productUrl = data.getFormatUrl();
                    // Reads the single stored UserInfo row; when no row exists the entry is
                    // started without a person id.
                    UserInfo info = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();
                    if (info != null) entry.personId = info.getId();
                    ExhibitDetailActivity.start(mContext, entry);
                }
            });
        }
        if (mNewsAdapter != null) {
            // A child-click listener, so only the child views the news adapter registers for
            // clicks open a story.
            mNewsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The click statistic is sent before the id check, so a row without an id is
                    // still counted but opens nothing.
                    NewsData data = mNewsAdapter.getData().get(position);
                    if (data == null) return;
                    StatHelper.clickNews(mContext, "", data.getId());
                    String id = data.getId();
                    if (id == null) return;
                    APIWebDetailActivity.startNews(mContext, id);
                }
            });
        }
        // The looper only reports the clicked title, so the story is found by matching titles in
        // mNewsSource; with duplicate titles the first match wins, and no match does nothing.
        if (mTextSingleNews != null)
            mTextSingleNews.setOnLooperItemClickListener(new LooperTextView.OnLooperItemClickListener() {
                @Override
                public void onItemClick(String str) {
                    if (TextUtils.isEmpty(str)) return;
                    NewsData data = null;
                    if (!ListUtils.isEmpty(mNewsSource)) {
                        for (NewsData d : mNewsSource) {
                            if (TextUtils.equals(d.getTitle(), str)) {
                                data = d;
                                break;
                            }
                        }
                    }
                    if (data != null) {
                        String id = data.getId();
                        if (TextUtils.isEmpty(id)) return;
                        APIWebDetailActivity.startNews(mContext, id);
                    }
                }
            });
    }

    /**
     * Banner auto-play starts whenever the tab becomes visible and stops in onInvisible, so it
     * does not run while the tab is off screen.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mBanner != null)
                mBanner.startAutoPlay();
        }
    }

    @Override
    protected void onInvisible() {
        if (mBanner != null)
            mBanner.stopAutoPlay();
    }

    /**
     * 点击banner事件监听
     * 如果数据是非法的或者没有跳转的URL，则默认不跳转和统计
     *
     * @param position 点击位置
     */
    @Override
    public void OnBannerClick(int position) {
        // Guards against an empty list or a position past the end before indexing; banners without
        // a URL are neither counted nor opened.
        if (ListUtils.isEmpty(mBannerSources) || mBannerSources.size() <= position) return;
        HomeBannerModel bannerModel = mBannerSources.get(position);
        if (bannerModel == null || TextUtils.isEmpty(bannerModel.getUrl())) return;
        StatHelper.clickBanner(mContext, "", mPersonId, bannerModel.getId());
        IntentUtils.intentToParseBanner(mContext, bannerModel);
    }

    /**
     * 点击发布招展和观展的需求
     *
     * @param view 发布需求点
     */
    @OnClick(R.id.tv_main_demand_publish)
    public void onPublishRequire(View view) {
        StatHelper.clickIndexPublishIcon(mContext, "", mPersonId);
        // The pageId extra selects the demand page in FilterActivity.
        startActivity(new Intent(mContext, FilterActivity.class).putExtra("pageId", FilterActivity.PAGE_DEMAND));
    }

    /**
     * 点击查看更多新闻咨询
     *
     * @param view 更多新闻咨询
     */
    @OnClick(R.id.tv_main_news_more)
    public void onShowAllNews(View view) {
        startActivity(new Intent(mContext, ExhibitionNewsActivity.class));
    }

    /**
     * 首页主界面数据获取请求成功回调
     *
     * @param Success      是否请求成功
     * @param currentState 请求结果的状态
     * @param data         返回数据
     */
    @Override
    public void onResponseSuccess(boolean Success, int currentState, HomePageData data) {
        if (data == null) return;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        // Layout choice: with all panels off, either everything is hidden (news off) or only the
        // full news list shows. Otherwise news falls back to the full list when both panels would
        // be empty, and to the one-line ticker when they have content.
        if (!mBrandExhibitorShown && !mRecommendedExhibitShown && !mRecommendedExhibitorShown) {
            if (!mNewsShown) {
                mLinearFullContent.setVisibility(View.GONE);
                mLinearNewsContent.setVisibility(View.GONE);
                return;
            } else {
                mLinearFullContent.setVisibility(View.GONE);
                mLinearNewsContent.setVisibility(View.VISIBLE);
                resetNewsContent(currentState, data.getNews());
                showNewsAdapter();
            }
        } else {
            // Built only to test whether the chosen exhibitor source is empty, using the same
            // top-before-brand precedence as initConfigView.
            List<HomeBrandExhibitor> exhibitorList = new ArrayList<>();
            if (mRecommendedExhibitorShown) {//  【前沿品牌】
                if (!ListUtils.isEmpty(data.getTopActors())) {
                    exhibitorList.addAll(data.getTopActors());
                }
            } else if (mBrandExhibitorShown) {    //【最新品牌】
                if (!ListUtils.isEmpty(data.getActors())) {
                    exhibitorList.addAll(data.getActors());
                }
            }

            //在精选展商与精选展品都为null , 并且资讯显示的情况下
            if (mNewsShown) {
                // Example: products empty and no top or brand exhibitors, so the panels are hidden
                // and the full news list is shown instead.
                if (ListUtils.isEmpty(data.getProductors()) && ListUtils.isEmpty(exhibitorList)) {
                    mLinearFullContent.setVisibility(View.GONE);
                    mLinearNewsContent.setVisibility(View.VISIBLE);
                    resetNewsContent(currentState, data.getNews());
                    showNewsAdapter();
                } else {
                    mLinearFullContent.setVisibility(View.VISIBLE);
                    mLinearSimpleNewsRoot.setVisibility(View.VISIBLE);
                    mLinearNewsContent.setVisibility(View.GONE);
                    showSingleNewsContent(currentState, data.getNews());
                }
            } else {
                // News disabled: the panel area shows, but the ticker and the full list are both
                // hidden.
                mLinearFullContent.setVisibility(View.VISIBLE);
                mLinearSimpleNewsRoot.setVisibility(View.GONE);
                mLinearNewsContent.setVisibility(View.GONE);
            }


            // Each panel's adapter is only touched when its flag is on; the flags match the ones
            // that created the adapters in initConfigView, so these calls never reach a null
            // adapter.
            if (mRecommendedExhibitShown) {//精选展品展示
                resetExhibitContent(currentState, data.getProductors());
                showExhibitAdapter();
            }
            if (mRecommendedExhibitorShown) { //精选展商展示
                resetExhibitorContent(currentState, data.getTopActors());
                showExhibitorAdapter();
            } else if (mBrandExhibitorShown) {
                resetExhibitorContent(currentState, data.getActors());
                showExhibitorAdapter();
            }

        }
    }

    /**
     * 初始化并且添加精选展商的根布局
     *
     * @param title 标题，为空时保持布局中的标题
     */
    private void initExhibitorView(String title) {
        // Inflated without a parent; initConfigView adds the view to mLinearFullContent
        // afterwards.
        mRootExhibitorView = LayoutInflater.from(mContext).inflate(R.layout.view_main_index_exhibitor, null);
        mRecyclerExhibitor = (RecyclerView) mRootExhibitorView.findViewById(R.id.rv_main_exhibitor);
        TextView textView = (TextView) mRootExhibitorView.findViewById(R.id.tv_main_item_exhibitor_title);
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        }
        mRootExhibitorView.findViewById(R.id.tv_main_item_exhibitor_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The statistic and the tab switch to "Exhibitor" happen only when the host is
                // MainActivity.
                if (getActivity() instanceof MainActivity) {
                    StatHelper.clickCommendActorMore(mContext, "", mPersonId);
                    ((MainActivity) getActivity()).showCurrentFragment("Exhibitor");
                }
            }
        });
        // One column with 0.6dp spacing between exhibitor rows.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(1, AppUtil.dip2px(mContext, 0.6f), false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mExhibitorAdapter = new IndexExhibitorAdapter(mExhibitorSources);
        mExhibitorAdapter.openLoadAnimation();
        mRecyclerExhibitor.setLayoutManager(manager);
        mRecyclerExhibitor.addItemDecoration(decoration);
        mRecyclerExhibitor.setAdapter(mExhibitorAdapter);
    }

    /**
     * 初始化并且添加精选展品的根布局
     */
    private void initExhibitView() {
        mRootExhibitView = LayoutInflater.from(mContext).inflate(R.layout.view_main_index_exhibit, null);
        mRecyclerExhibit = (RecyclerView) mRootExhibitView.findViewById(R.id.rv_main_exhibit);
        TextView textView = (TextView) mRootExhibitView.findViewById(R.id.tv_main_item_exhibit_title);
        if (!TextUtils.isEmpty(mTitleExhibit)) {
            textView.setText(mTitleExhibit);
        }
        mRootExhibitView.findViewById(R.id.tv_main_item_exhibit_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the exhibitor panel, this statistic is recorded before the host check,
                // and the tab switch to "Exhibits" needs MainActivity.
                StatHelper.clickRecommendExhibitMore(mContext, mPersonId);
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showCurrentFragment("Exhibits");
                }
            }
        });
        // Two-column product grid with 6dp spacing.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(2, AppUtil.dip2px(mContext, 6), false);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mExhibitAdapter = new ExhibitGridAdapter(mExhibitSources);
        mExhibitAdapter.openLoadAnimation();
        mRecyclerExhibit.setLayoutManager(manager);
        mRecyclerExhibit.addItemDecoration(decoration);
        mRecyclerExhibit.setAdapter(mExhibitAdapter);
    }

    /**
     * 展示新闻适配器
     */
    private void showNewsAdapter() {
        // The list title hides when there is no news; setNewData is handed the same list the
        // adapter already wraps.
        if (!ListUtils.isEmpty(mNewsSource)) {
            mTextNewsListTitle.setVisibility(View.VISIBLE);
            mNewsAdapter.setNewData(mNewsSource);
            mNewsAdapter.notifyDataSetChanged();
        } else {
            mTextNewsListTitle.setVisibility(View.GONE);
        }
    }

    /**
     * 展示精选展品 适配器
     */
    private void showExhibitAdapter() {
        // The panel is hidden when empty, but the adapter is refreshed either way so stale items
        // are cleared.
        if (ListUtils.isEmpty(mExhibitSources)) {
            if (mRootExhibitView != null) mRootExhibitView.setVisibility(View.GONE);
        } else {
            if (mRootExhibitView != null) mRootExhibitView.setVisibility(View.VISIBLE);
        }
        mExhibitAdapter.setNewData(mExhibitSources);
        mExhibitAdapter.notifyDataSetChanged();
    }

    /**
     * 展示精选展商 适配器
     */
    private void showExhibitorAdapter() {
        // Called only when a top or brand exhibitor section is on, which guarantees
        // mExhibitorAdapter was created.
        if (ListUtils.isEmpty(mExhibitorSources)) {
            if (mRootExhibitorView != null) mRootExhibitorView.setVisibility(View.GONE);
        } else {
            if (mRootExhibitorView != null) mRootExhibitorView.setVisibility(View.VISIBLE);
        }
        mExhibitorAdapter.setNewData(mExhibitorSources);
        mExhibitorAdapter.notifyDataSetChanged();
    }

    /**
     * 请求失败的回调
     *
     * @param Success      是否请求成功
     * @param currentState 请求结果的状态
     */
    @Override
    public void onResponseFailed(boolean Success, String currentState) {
        // The spinner stops on every failure, but a toast appears only when Success is false, with
        // the cache message as fallback for an empty text.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        if (!Success) {
            showToast(TextUtils.isEmpty(currentState) ? mNetWorkUnused : currentState);
        }
    }

    /**
     * 为首页BanNer控件设置图片地址
     *
     * @param banners 返回的图片集合
     */
    private void resetBannerContent(List<HomeBannerModel> banners) {
        // No banners hides the banner view and leaves its previous data untouched.
        if (ListUtils.isEmpty(banners)) {
            mBanner.setVisibility(View.GONE);
            return;
        }
        AutoLinearLayout.LayoutParams params = (AutoLinearLayout.LayoutParams) mBanner.getLayoutParams();
        // Height follows width at 0.56; on a 1080 px wide screen, 1080 × 0.56 = 604.8, cast to 604
        // px.
        params.height = (int) (AppUtil.getScreenWidth(mContext) * 0.56f);
        mBanner.setLayoutParams(params);
        // Refilled in place so click positions match the URL list built below.
        if (mBannerSources != null && !mBannerSources.isEmpty()) {
            mBannerSources.clear();
        }
        if (mBannerSources == null) {
            mBannerSources = new ArrayList<>();
        }
        mBannerSources.addAll(banners);
        List<String> urls = new ArrayList<>();
        for (HomeBannerModel one : banners) {
            urls.add(one.getIcon());
        }
        if (urls.isEmpty()) return;
        // Registers this fragment as the click listener, so taps arrive in OnBannerClick with the
        // image position.
        mBanner.setImages(urls)
                .setIndicatorGravity(6)
                .setImageLoader(new BannerGlideImageLoader())
                .setOnBannerListener(this)
                .start();
    }

    /**
     * 为品牌展商布局初始化数据
     *
     * @param currentState 请求成功后的状态
     * @param reference    请求返回的数据
     */
    private void resetExhibitorContent(int currentState, List<HomeBrandExhibitor> reference) {
        // Clears and refills in place to keep the adapter's list instance; a null reference just
        // leaves the list empty.
        if (mExhibitorSources != null) {
            mExhibitorSources.clear();
        } else mExhibitorSources = new ArrayList<>();
        if (reference == null) reference = new ArrayList<>();
        mExhibitorSources.addAll(reference);
    }

    /**
     * 为单条新闻滚动布局初始化数据
     *
     * @param currentState 请求成功后的状态
     * @param reference    请求返回的数据
     */
    private void showSingleNewsContent(int currentState, List<NewsData> reference) {
        // No news hides the ticker row.
        if (ListUtils.isEmpty(reference)) {
            mLinearSimpleNewsRoot.setVisibility(View.GONE);
            return;
        }
        mLinearSimpleNewsRoot.setVisibility(View.VISIBLE);
        // Also refills mNewsSource, which the ticker's click handler searches by title.
        resetNewsContent(currentState, reference);
        // The first title fills the static text, and all titles, in order, feed the looping view.
        NewsData data = reference.get(0);
        mTextNewsContent.setText(data.getTitle());
        List<String> titleList = new ArrayList<>();
        for (NewsData one : reference) {
            titleList.add(one.getTitle());
        }
        mTextSingleNews.setTipList(titleList);
    }

    /**
     * 为精选展品布局初始化数据
     *
     * @param currentState 请求成功后的状态
     * @param reference    请求返回的数据
     */
    private void resetExhibitContent(int currentState, List<HomeRecommendExhibit> reference) {
        if (mExhibitSources != null) {
            mExhibitSources.clear();
        } else mExhibitSources = new ArrayList<>();
        if (reference == null) reference = new ArrayList<>();
        mExhibitSources.addAll(reference);
    }

    /**
     * 为新闻滚动布局初始化数据
     *
     * @param currentState 请求成功后的状态
     * @param reference    请求返回的数据
     */
    private void resetNewsContent(int currentState, List<NewsData> reference) {
        // The copy is taken before clearing, so the data survives even if the caller passes
        // mNewsSource itself; null becomes an empty list.
        List<NewsData> source = reference == null ? new ArrayList<NewsData>() : new ArrayList<>(reference);
        if (mNewsSource != null) {
            mNewsSource.clear();
        } else mNewsSource = new ArrayList<>();
        mNewsSource.addAll(source);
        // The adapter is null only before initLogic runs; afterwards each refill is pushed to the
        // full news list.
        if (mNewsAdapter != null) mNewsAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化功能Item，如果功能列表不超过四个或正好8个，全部显示
     * 如果超过四，且小于8，则显示前3个，第四个为“全部”，点击跳转到更多
     * 如果超过8，则显示前7个，第八个为“全部”，点击跳转到更多
     * 如果没功能时隐藏展示区
     */
    private void initFuncContent() {
        // An empty button list hides the grid, and mFunAdapter stays null.
        if (ListUtils.isEmpty(mFunSource)) {
            mRecyclerFunc.setVisibility(View.GONE);
            return;
        }
        mRecyclerFunc.setVisibility(View.VISIBLE);
        int size = mFunSource.size();
        int visibleSize = 8;

        List<MainIndexFunc> sourceList = new ArrayList<>();
        // Examples: 3 buttons show all 3; 6 show the first 3 plus "全部"; 8 show all 8; 12 show the
        // first 7 plus "全部". The four-column grid therefore never exceeds two rows.
        if (size <= 4 || size == visibleSize) {
            sourceList.addAll(mFunSource);
        } else if (size > 4 && size < visibleSize) {
            for (int i = 0; i < 3; i++) {
                sourceList.add(mFunSource.get(i));
            }
            sourceList.add(createAllFunEntity());
        } else {
            for (int i = 0; i < visibleSize - 1; i++) {
                sourceList.add(mFunSource.get(i));
            }
            sourceList.add(createAllFunEntity());
        }
        mFunAdapter = new FunAdapter(mContext, sourceList);
        // Added once per view creation, since initConfig calls this method once from
        // onActivityCreated.
        mRecyclerFunc.addItemDecoration(new SpaceItemDecoration(4, AppUtil.dip2px(mContext, 18)));
        mRecyclerFunc.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerFunc.setAdapter(mFunAdapter);
    }

    /**
     * 创建全部功能实体类，在功能超过4个且不等于8个时展示，点击跳转到全部更多activity
     */
    private MainIndexFunc createAllFunEntity() {
        // Its inClass "FunShowActivity" is the value the grid click listener checks to open the
        // full function list.
        return new MainIndexFunc("", AppConfig.getExhId(),
                "", "FunShowActivity", "全部", 100,
                "", "");
    }

    /**
     * 点击扫一扫的回调
     */
    @OnClick(R.id.iv_main_tool_scan)
    public void onScanClick(View view) {
        // Scanning is handled by MainActivity; with any other host the tap does nothing.
        if (mContext == null) return;
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).handleScan();
        }
    }

    /**
     * 点击搜索的回调
     */
    @OnClick(R.id.iv_main_tool_search)
    public void onSearchClick(View view) {
        // Search is likewise delegated to MainActivity and ignored for other hosts.
        if (mContext == null) return;
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).handleSearch();
        }
    }

    /**
     * 设置presenter的实现
     */
    @Override
    public void setPresenter(IndexConstract.Presenter presenter) {

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }

    /**
     * Forwards the lifecycle to the statistics helper so time on the home page is tracked; onPause
     * and onHiddenChanged do the same.
     */
    @Override
    public void onResume() {
        super.onResume();
        mStatHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mStatHelper.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mStatHelper.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound and the presenter unsubscribed before the banner is released;
        // ButterKnife clears the bound fields, which the null checks in the response callbacks
        // rely on.
        mUnbinder.unbind();
        mPresenter.unSubscribe();
        if (mBanner != null) {
            mBanner.releaseBanner();
        }
    }
}
