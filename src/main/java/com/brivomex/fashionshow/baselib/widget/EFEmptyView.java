/*
 * A full-area overlay that shows either a loading spinner or a logo-and-text block for no network,
 * network error, no data or empty search. It starts GONE and consumes touches that reach it, so
 * content underneath can't be tapped while it shows. Each show method takes a per-state top
 * margin, adds the subtitle height when setHasSubTitle(true) was called, and passes logo, margin,
 * text and click handler to showNoneDataView. That method makes the overlay visible and hides the
 * spinner, and hidden() reverses it. Retry clicks on the logo go to the listener from
 * setOnRetryClickListener.
 */
package com.brivomex.fashionshow.baselib.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivomex.fashionshow.baselib.R;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * description：空页面
 */
public class EFEmptyView extends AutoFrameLayout {
    /**
     * Pixel margins, converted once in init from the dp constants below.
     */
    private int mMarginTopNetError;
    private int mMarginTopNoneData;
    private int mMarginTopSearchEmpty;

    /**
     * Values in dp: the subtitle height that is added when mHasSubTitle is set, and the logo top
     * margin for each state.
     */
    public static final int SUB_TITLE_HEIGHT = 56;
    public static final int MARGIN_TOP_NET_ERROR = 98;
    public static final int MARGIN_TOP_NONE_DATA = 83;
    public static final int MARGIN_TOP_SEARCH_EMPTY = 75;

    /**
     * Codes accepted by showType; any value not listed falls through to the no-data state.
     */
    public static final int EMPTY_TYPE_NONE_SEARCH_DATA = 10;
    public static final int EMPTY_TYPE_NOE_DATA = 11;
    public static final int EMPTY_TYPE_NONE_NET_WORK = 12;
    public static final int EMPTY_TYPE_NET_WORK_ERROR = 13;
    public static final int EMPTY_TYPE_LOADING = 14;

    private ImageView mImgLogo;
    /*内容*/
    private TextView mTextContent;
    /*加载动画*/
    private android.widget.ProgressBar mProgressBar;

    private OnRetryClickListener mRetryListener;

    private String mNetErrorMessage;
    private String mNoneData;
    private String mSearchNoneData;

    /**
     * Layout params read from the logo on each showNoneDataView call, where the logo's top margin
     * is rewritten.
     */
    private AutoLinearLayout.LayoutParams mLogoParam;
    private AutoLinearLayout.LayoutParams mTextParam;

    private int mSubTitleHeight;
    private boolean mHasSubTitle = false;
    private AutoLinearLayout mLinearNoneDataRoot;

    public EFEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public EFEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EFEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mNetErrorMessage = context.getResources().getString(R.string.base_toast_network_error);
        mNoneData = context.getResources().getString(R.string.base_none_data);
        mSearchNoneData = context.getResources().getString(R.string.base_none_search_data);

        // With attachToRoot true the layout is added into this frame and the call returns this
        // view, so the lookups below search its new children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.base_view_none_data, this, true);
        mImgLogo = (ImageView) rootView.findViewById(R.id.iv_none_data_logo);
        mTextContent = (TextView) rootView.findViewById(R.id.tv_none_data_tips);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.pb_empty_loading);
        mLinearNoneDataRoot = (AutoLinearLayout) rootView.findViewById(R.id.ll_none_data_root);

        /*margin top*/
        mMarginTopNetError = AppUtil.dip2px(context, MARGIN_TOP_NET_ERROR);
        mMarginTopNoneData = AppUtil.dip2px(context, MARGIN_TOP_NONE_DATA);
        mMarginTopSearchEmpty = AppUtil.dip2px(context, MARGIN_TOP_SEARCH_EMPTY);

        mSubTitleHeight = AppUtil.dip2px(context, SUB_TITLE_HEIGHT);
        // The overlay stays hidden until a show method runs.
        setVisibility(GONE);
        // Returning true consumes every touch that no child handles, so while visible the overlay
        // blocks views beneath it, while the logo's own click listener still fires.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    /**
     * 设置是否有副标题，主要是主要是否设置位置，用于重试时不遮挡副标题
     *
     * @param hasSubTitle 有无副标题
     */
    public void setHasSubTitle(boolean hasSubTitle) {
        mHasSubTitle = hasSubTitle;
    }

    /**
     * For example, showType(13), which is EMPTY_TYPE_NET_WORK_ERROR, calls showNetworkError() and
     * wires the logo to mRetryListener. EMPTY_TYPE_NOE_DATA and any unknown code both show the
     * no-data state.
     */
    public void showType(int emptyType) {
        switch (emptyType) {
            case EMPTY_TYPE_NONE_SEARCH_DATA:
                showSearchNoResult();
                break;
            case EMPTY_TYPE_NONE_NET_WORK:
                showNoneNetwork();
                break;
            case EMPTY_TYPE_NET_WORK_ERROR:
                showNetworkError();
                break;
            case EMPTY_TYPE_LOADING:
                showLoading();
                break;
            case EMPTY_TYPE_NOE_DATA:
            default:
                showNoneData();
                break;
        }
    }

    public void showNoneNetwork() {
        showNoneNetwork(null);
    }

    /**
     * Uses the network-error logo and margin but a different string. The no-argument overload
     * passes null, so the logo is then not clickable.
     */
    public void showNoneNetwork(View.OnClickListener clickListener) {
        int topMargin = mMarginTopNetError;
        // For example, if dip2px turns 98 dp into 294 px and 56 dp into 168 px, the logo sits 462
        // px from the top when a subtitle is present.
        if (mHasSubTitle) topMargin += mSubTitleHeight;
        showNoneDataView(R.drawable.dqwwl_icon, topMargin, getContext().getString(R.string.toast_none_network), clickListener);
    }

    public void showNetworkError() {
        int topMargin = mMarginTopNetError;
        if (mHasSubTitle) topMargin += mSubTitleHeight;
        // The wrapper reads mRetryListener at click time, so a listener set after this call still
        // gets the click. If none is set, the click does nothing.
        showNoneDataView(R.drawable.dqwwl_icon, topMargin, mNetErrorMessage, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRetryListener != null) {
                    mRetryListener.onRetryClick(v);
                }
            }
        });
    }

    /**
     * 显示网络连接失败
     *
     * @param message 信息
     */
    public void showNetworkError(String message) {
        // Passing a null handler means that, unlike showNetworkError(), the logo is not clickable
        // here.
        showNetworkError(message, null);
    }

    public void showNetworkError(View.OnClickListener clickListener) {
        showNetworkError(mNetErrorMessage, clickListener);
    }

    public void showNetworkError(String message, View.OnClickListener clickListener) {
        int topMargin = mMarginTopNetError;
        if (mHasSubTitle) topMargin += mSubTitleHeight;
        showNoneDataView(R.drawable.dqwwl_icon, topMargin, message, clickListener);
    }

    /**
     * 显示加载
     */
    public void showLoading() {
        // Shows only the spinner by hiding the logo-and-text block; any later show method hides
        // the spinner again.
        setVisibility(VISIBLE);
        mLinearNoneDataRoot.setVisibility(GONE);
        mProgressBar.setVisibility(VISIBLE);
    }

    /**
     * 隐藏
     */
    public void hidden() {
        // The inner block's visibility is left as it is, because every show method sets it
        // explicitly.
        mProgressBar.setVisibility(GONE);
        setVisibility(GONE);
    }

    /**
     * 搜索无结果
     */
    public void showSearchNoResult() {
        int topMargin = mMarginTopSearchEmpty;
        if (mHasSubTitle) topMargin += mSubTitleHeight;
        showNoneDataView(R.drawable.sswjg_img, topMargin, mSearchNoneData, null);
    }

    public void showNoneData() {
        int topMargin = mMarginTopNoneData;
        if (mHasSubTitle) topMargin += mSubTitleHeight;
        showNoneDataView(R.drawable.sswjg_img, topMargin, mNoneData, null);
    }

    /**
     * 显示无数据
     *
     * @param message 文字
     */
    public void showNoneData(String message) {
        int topMargin = mMarginTopNoneData;
        if (mHasSubTitle) topMargin += mSubTitleHeight;
        showNoneDataView(R.drawable.sswjg_img, topMargin, message, null);
    }

    private void hiddenLoadingView() {
        // Only the spinner is hidden; the overlay itself stays as it is.
        if (mProgressBar.getVisibility() != GONE) {
            mProgressBar.setVisibility(GONE);
        }
    }

    /**
     * 设置无数据的内容View及其文字效果
     *
     * @param text       显示的文字，可以为null
     * @param resLogo    Logo图片的资源ID,0表示无图片
     * @param showRetry  点击Logo是否重试
     * @param marginTops Logo图片的上边距
     */
    private void showNoneDataView(@DrawableRes int resLogo, int marginTops, String text, boolean showRetry) {
        showNoneDataView();
        hiddenLoadingView();
        mLogoParam = (AutoLinearLayout.LayoutParams) mImgLogo.getLayoutParams();
        mTextParam = (AutoLinearLayout.LayoutParams) mImgLogo.getLayoutParams();
        mLogoParam.topMargin = marginTops;
        mImgLogo.setLayoutParams(mLogoParam);
        if (resLogo != 0) {
            mImgLogo.setImageResource(resLogo);
        }
        if (showRetry) {
            mImgLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRetryListener.onRetryClick(v);
                }
            });
        } else {
            mImgLogo.setOnClickListener(null);
        }
        mTextContent.setText(text);
    }

    /**
     * 设置无数据的内容View及其文字效果
     *
     * @param text       显示的文字，可以为null
     * @param resLogo    Logo图片的资源ID,0表示无图片
     * @param onClick    Logo图片的点击事件
     * @param marginTops Logo图片的上边距
     */
    private void showNoneDataView(@DrawableRes int resLogo, int marginTops, String text, View.OnClickListener onClick) {
        showNoneDataView();
        hiddenLoadingView();
        mLogoParam = (AutoLinearLayout.LayoutParams) mImgLogo.getLayoutParams();
        mTextParam = (AutoLinearLayout.LayoutParams) mImgLogo.getLayoutParams();
        // Only the logo's top margin is changed, and the caller has already added the subtitle
        // height when needed.
        mLogoParam.topMargin = marginTops;
        mImgLogo.setLayoutParams(mLogoParam);
        // A resLogo of 0 keeps whatever image the logo showed before.
        if (resLogo != 0) {
            mImgLogo.setImageResource(resLogo);
        }
        // A null handler clears one left over from an earlier state, so the logo is clickable only
        // in states that pass a handler.
        mImgLogo.setOnClickListener(onClick);
        mTextContent.setText(text);
    }

    private void showNoneDataView() {
        setVisibility(VISIBLE);
        mLinearNoneDataRoot.setVisibility(View.VISIBLE);
    }

    /**
     * 外部设置重试监听
     *
     * @param retryListener 监听
     */
    public void setOnRetryClickListener(OnRetryClickListener retryListener) {
        // The showNetworkError() wrapper reads this field at click time, so it can be set before
        // or after that call.
        mRetryListener = retryListener;
    }

    public interface OnRetryClickListener {
        void onRetryClick(View v);
    }
}
