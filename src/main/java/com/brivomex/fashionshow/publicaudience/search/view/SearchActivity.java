/*
 * Runs the search screen: it takes a keyword from the text field, a history tag or a hot-keyword
 * tag and opens the exhibit or exhibitor result screen for it. The search target lives in mPageId,
 * which starts from the intent extra, is resolved in initData when it is the index value, and can
 * then be changed by the target tabs or the type popup. Keywords are saved per target through the
 * presenter before the result screen opens. Hot keywords are loaded page by page through the
 * presenter, which calls back into getKeywordsSuccess. Touches outside the focused text field hide
 * the soft keyboard.
 */
package com.brivomex.fashionshow.publicaudience.search.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivomex.fashionshow.baselib.data.local.shareprefer.SharePreferenceUtil;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.ArrayUtils;
import com.brivomex.fashionshow.baselib.utils.NetUtil;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.config.AppConfig;
import com.brivomex.fashionshow.publicaudience.exhibit.view.activity.FilterExhibitActivity;
import com.brivomex.fashionshow.publicaudience.exhibitor.view.activity.FilterExhibitorActivity;
import com.brivomex.fashionshow.publicaudience.main.utils.Mapper;
import com.brivomex.fashionshow.publicaudience.model.response.SearchKeywordData;
import com.brivomex.fashionshow.publicaudience.search.SearchContract;
import com.brivomex.fashionshow.publicaudience.search.adapter.ChooseSearchTypeAdapter;
import com.brivomex.fashionshow.publicaudience.search.presenter.SearchPresenter;
import com.brivomex.fashionshow.publicaudience.utils.SoftKeyBoardUtils;
import com.brivomex.fashionshow.publicaudience.widget.IconFontTextView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends EFBaseActivity implements SearchContract.ISearchView {


    /**
     * Intent extra that selects the search target; when it is absent the screen behaves as if
     * opened with PAGE_INDEX.
     */
    public static final String KEY_PAGE_ID = "pageId";
    /**
     * Means "no target chosen yet"; initData replaces it in mPageId with PAGE_EXHIBIT or
     * PAGE_EXHIBITOR depending on which modules Mapper reports.
     */
    public static final int PAGE_INDEX = 10;
    public static final int PAGE_EXHIBITOR = 11;
    public static final int PAGE_EXHIBIT = 12;
    public static final int HOT_KEYWORD_PAGE_START = 1;

    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_search_clear_history_icon)
    IconFontTextView mIconRemoveView;
    @BindView(R.id.tagflow_history_layout)
    TagFlowLayout tagflowHistoryLayout;
    @BindView(R.id.tv_search_refresh_icon)
    IconFontTextView mIconRefreshView;
    @BindView(R.id.tagflow_hot_layout)
    TagFlowLayout tagflowHotLayout;
    @BindView(R.id.searchView)
    EditText mEditSearchView;
    @BindView(R.id.ll_root_view)
    AutoLinearLayout mRootView;
    @BindView(R.id.tv_search_target_exhibit)
    TextView mTextSearchExhibit;
    @BindView(R.id.tv_search_target_exhibitor)
    TextView mTextSearchExhibitor;
    @BindView(R.id.ll_search_type)
    AutoLinearLayout mLinearTargetRoot;
    /**
     * 展商，展品可共存
     */
    @BindView(R.id.ll_search_type_root)
    AutoLinearLayout mSearchTypeRoot;
    @BindView(R.id.itv_search_choose_type_indicator)
    IconFontTextView mIconChooseIndicator;
    @BindView(R.id.tv_search_check_type)
    TextView mTextSearchTypeChecked;

    @BindColor(R.color.title_color)
    int mTextNormalColor;
    /**
     * Not bound by ButterKnife; initData fills it from the theme colour, and it tints the icons
     * and the selected target tab.
     */
    int mTextSelectColor;

    /**
     * Current search target; it decides which result screen opens and which history key the
     * keyword is saved under.
     */
    private int mPageId;
    private NetUtil mNetUtil = new NetUtil();
    /**
     * Starts empty so the history tag adapter always has an array to bind, even when nothing was
     * ever saved.
     */
    private String[] mHistoryArray = new String[0];
    /**
     * Next hot-keyword page to request; it only advances after a result that did not come from
     * cache, and onDestroy resets it to 1.
     */
    private int mCurPage = 1;
    private List<SearchKeywordData> mHotKeyWordsList;
    private TagAdapter<String> mTagHistoryAdapter;
    private String mSearchCode;
    private String mExhId;

    private String mHistoryLabel;
    private Unbinder mUnbinder;

    private SearchContract.Present mPresenter;

    private Drawable mSearchDrawable;
    /**
     * Created lazily on the first tap of the type chooser and reused after that.
     */
    private ListPopupWindow mPopWindow;
    private int mPopItemDivideHeight;
    private ChooseSearchTypeAdapter mAdapter;
    private int mChooseTypeOffset;

    /**
     * SEARCH_DATA_ICON, SEARCH_DATA and SEARCH_DATA_PAGE_ID are read with the same index in
     * createData, so they must keep the same length and order: index 0 is the exhibit entry, index
     * 1 the exhibitor entry.
     */
    public static final int[] SEARCH_DATA_ICON = {
            R.drawable.ssy_zzpzss_icon,
            R.drawable.ssy_zzszss_icon
    };

    public static final String[] SEARCH_DATA = {
            "展品",
            "展商",
    };

    public static final int[] SEARCH_DATA_PAGE_ID = {PAGE_EXHIBIT, PAGE_EXHIBITOR};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_search);
        mUnbinder = ButterKnife.bind(this);
        // initData must run before initHistoryLabel, because the history adapter is built from
        // mHistoryArray, which initData fills from the saved preferences.
        initData();
        initHistoryLabel();
        initEvent();
    }

    private void initEvent() {
        mEditSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false lets the
                // editor also apply its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSearchCode = mEditSearchView.getText().toString().trim();
                    if (!TextUtils.isEmpty(mSearchCode)) {
                        startFilterUI(mSearchCode);
                    }
                }
                return false;
            }
        });
    }


    /**
     * 跳转到搜索结果界面
     * @param searchCode
     */
    private void startFilterUI(String searchCode) {
        // Drops repeated taps, so a double press does not open two result screens or save the
        // keyword twice.
        if (AppUtil.isFastClick()){
            return;
        }
        if (mPageId == PAGE_INDEX){
            // 如果是主页的话,需要用户指定搜索的类型
            showToast("请选择搜索的类型");
            return;
        }
        if (TextUtils.isEmpty(searchCode)){
            return;
        }
        // The keyword is saved under the current target's key before navigating, so it shows up as
        // history the next time this screen opens for that target.
        saveHistory(searchCode);
        if (mPageId == PAGE_EXHIBIT){
            FilterExhibitActivity.filter(this, FilterExhibitActivity.DATA_TYPE_SEARCH, searchCode);
        }else if (mPageId == PAGE_EXHIBITOR){
            FilterExhibitorActivity.filter(this, FilterExhibitorActivity.DATA_TYPE_SEARCH, searchCode);
        }
    }

    private void initData() {
        mChooseTypeOffset = AppUtil.dip2px(this,7f);
        mPopItemDivideHeight = AppUtil.dip2px(this,0.5f);
        // A missing extra gives PAGE_INDEX, which takes the merged-history path below.
        mPageId = getIntent().getIntExtra(KEY_PAGE_ID, PAGE_INDEX);
        mTextSelectColor = ThemeConfig.getConfigThemeColor();

        initToolbar(R.drawable.back, "", true)
                .setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.this.finish();
            }
        });
        mPresenter = new SearchPresenter(this);

        // From the index page, both histories are merged; for example "a,b" and "c" give "a,b,c",
        // and when one side is empty the other is used alone, so no stray leading or trailing
        // comma is added.
        if (mPageId == PAGE_INDEX) {
            mIconChooseIndicator.setTextColor(mTextSelectColor);
            String exhibitHistory = mPresenter.getHistory(this, "history_exhibit");
            String exhibitorHistory = mPresenter.getHistory(this, "history_exhibitor");
            if (TextUtils.isEmpty(exhibitHistory)) {
                mHistoryLabel = exhibitorHistory;
            } else if (TextUtils.isEmpty(exhibitorHistory)) {
                mHistoryLabel = exhibitHistory;
            } else {
                mHistoryLabel = exhibitHistory + "," + exhibitorHistory;
            }
        } else if (mPageId == PAGE_EXHIBIT) {
            mHistoryLabel = mPresenter.getHistory(this, "history_exhibit");
        } else if (mPageId == PAGE_EXHIBITOR) {
            mHistoryLabel = mPresenter.getHistory(this, "history_exhibitor");
        }

        // The comma list is split and passed through ArrayUtils.filterNullAndRepeat, so a keyword
        // saved under both targets appears once; the history tags are only made visible when
        // something was stored.
        if (!TextUtils.isEmpty(mHistoryLabel)) {
            mHistoryArray = mHistoryLabel.split(",");
            mHistoryArray = ArrayUtils.filterNullAndRepeat(mHistoryArray);
            tagflowHistoryLayout.setVisibility(View.VISIBLE);
        }

        mIconRefreshView.setTextColor(mTextSelectColor);
        mIconRemoveView.setTextColor(mTextSelectColor);

        mExhId = AppConfig.getExhId();

        // Index resolution: with both modules the chooser is shown and exhibitor is the default;
        // with only exhibitor it is exhibitor; in every other case, including neither module, it
        // falls back to exhibit.
        if (mPageId == PAGE_INDEX) {
            boolean includeExhibit = Mapper.isIncludeExhibit();
            boolean includeExhibitor = Mapper.isIncludeExhibitor();
            if (includeExhibit && includeExhibitor){
                mSearchTypeRoot.setVisibility(View.VISIBLE);
                mPageId = PAGE_EXHIBITOR;
            }else if (includeExhibitor){
                mSearchTypeRoot.setVisibility(View.GONE);
                mPageId = PAGE_EXHIBITOR;
            }else {
                mSearchTypeRoot.setVisibility(View.GONE);
                mPageId = PAGE_EXHIBIT;
            }
        } else {
            mSearchTypeRoot.setVisibility(View.GONE);
        }

        // Hot keywords are only requested when the device is online; the result arrives later
        // through getKeywordsSuccess.
        if (NetUtil.isNetworkConnected(this)) {
            mPresenter.getHotKeywords(mCurPage);
        }

        mSearchDrawable = getResources().getDrawable(R.drawable.ssy_fdj_icon);
        // Makes the root view focusable so that focus can leave the EditText when the keyboard is
        // hidden in dispatchTouchEvent.
        changeFocus();
    }


    @OnClick({R.id.tv_search_target_exhibit, R.id.tv_search_target_exhibitor, R.id.ll_search_type_root})
    public void onClickSearchTarget(View view) {
        switch (view.getId()) {
            case R.id.tv_search_target_exhibit:
                // 展品搜索
                mTextSearchExhibit.setTextColor(mTextSelectColor);
                mTextSearchExhibitor.setTextColor(mTextNormalColor);
                mPageId = PAGE_EXHIBIT;
                break;
            case R.id.tv_search_target_exhibitor:
                // 展商搜索
                mTextSearchExhibit.setTextColor(mTextNormalColor);
                mTextSearchExhibitor.setTextColor(mTextSelectColor);
                mPageId = PAGE_EXHIBITOR;
                break;
            // Tapping the chooser toggles the popup: an open popup is closed, otherwise it is
            // shown under the checked-type label.
            case R.id.ll_search_type_root:
                if (!popDismiss()){
                    showPopSearchType(mTextSearchTypeChecked,mChooseTypeOffset);
                }
                break;
        }
    }

    private void showPopSearchType(View target, int offset) {

        // Later opens reuse the window, its listener and its adapter, which were configured on the
        // first call.
        if (mPopWindow != null){
            mPopWindow.show();
            return;
        }

        mPopWindow = new ListPopupWindow(this);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.setPromptPosition(ListPopupWindow.POSITION_PROMPT_BELOW);
        mPopWindow.setWidth(AppUtil.dip2px(this,88f));
        mPopWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        Drawable drawable = getResources().getDrawable(R.drawable.shape_rect_gray_f6_bg);
        mPopWindow.setBackgroundDrawable(drawable);
        mPopWindow.setHorizontalOffset(0);
        // The vertical offset is the 7dp converted to pixels in initData, so the list opens
        // slightly below the anchor label.
        mPopWindow.setVerticalOffset(offset);
        Drawable popSelectDrawable = getResources().getDrawable(R.drawable.selector_search_pop_item);
        mPopWindow.setListSelector(popSelectDrawable);
        mPopWindow.setAnchorView(target);
        mPopWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an entry changes the search target and the label, then closes the popup;
                // the keyword itself is not searched until the user submits it.
                if (mAdapter != null){
                    ChooseSearchTypeAdapter.Entry entry = (ChooseSearchTypeAdapter.Entry) mAdapter.getItem(position);
                    if (entry != null){
                        mPageId = entry.pageId;
                        mTextSearchTypeChecked.setText(entry.content);
                        if (mPopWindow != null && mPopWindow.isShowing()){
                            mPopWindow.dismiss();
                        }
                    }
                }
            }

        });

        mAdapter = new ChooseSearchTypeAdapter(createData());
        mPopWindow.setAdapter(mAdapter);

        mPopWindow.show();
    }


    /**
     * Returns true only when it actually closed an open popup, which lets the caller treat a tap
     * as "close" rather than "open".
     */
    private boolean popDismiss(){
        if (mPopWindow != null && mPopWindow.isShowing()){
            mPopWindow.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Builds one entry per SEARCH_DATA element with its label, icon and page id taken from the
     * same index.
     */
    private List<ChooseSearchTypeAdapter.Entry> createData() {
        List<ChooseSearchTypeAdapter.Entry> data = new ArrayList<>();
        for (int i = 0 ; i < SEARCH_DATA.length ;i++){
            ChooseSearchTypeAdapter.Entry entry = new ChooseSearchTypeAdapter.Entry();
            entry.content = SEARCH_DATA[i];
            entry.resId = SEARCH_DATA_ICON[i];
            entry.pageId = SEARCH_DATA_PAGE_ID[i];
            data.add(entry);
        }
        return data;
    }

    private void initHistoryLabel() {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        mTagHistoryAdapter = new TagAdapter<String>(mHistoryArray) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.main_tag_item_key_word,
                        tagflowHistoryLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        tagflowHistoryLayout.setAdapter(mTagHistoryAdapter);
        tagflowHistoryLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tag position indexes the same mHistoryArray the adapter was built from, so
                // the clicked tag and the searched keyword always match.
                String data = mHistoryArray[position];
                mSearchCode = data;
                startFilterUI(data);
                return false;
            }
        });
    }

    /**
     * 关键词
     */
    private void initHotLabel() {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // The adapter is rebuilt on every hot-keyword result, so each "change batch" replaces the
        // displayed tags instead of adding to them.
        TagAdapter tagHotAdapter = new TagAdapter<SearchKeywordData>(mHotKeyWordsList) {

            @Override
            public View getView(FlowLayout parent, int position, SearchKeywordData data) {
                TextView tv = (TextView) mInflater.inflate(R.layout.main_tag_item_key_word,
                        tagflowHotLayout, false);
                tv.setText(data.getKeyword());
                return tv;
            }
        };
        // Once ButterKnife has unbound the views in onDestroy, this field is null, so a result
        // that arrives late returns here without touching the view.
        if (tagflowHotLayout == null) {
            return;
        }
        tagflowHotLayout.setAdapter(tagHotAdapter);
        tagflowHotLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reads the current mHotKeyWordsList, which is the same list the adapter displays,
                // so positions line up.
                String data = mHotKeyWordsList.get(position).getKeyword();
                mSearchCode = data;
                startFilterUI(data);
                return false;
            }
        });
    }

    private void saveHistory(String searchCode) {
        // Only the two concrete targets are saved; any other page id stores nothing.
        if (mPageId == PAGE_EXHIBIT) {
            mPresenter.saveHistory(this, searchCode, "history_exhibit");
        } else if (mPageId == PAGE_EXHIBITOR) {
            mPresenter.saveHistory(this, searchCode, "history_exhibitor");
        }
    }

    /**
     * 清除历史搜索记录
     *
     * @param view
     */
    @OnClick(R.id.ll_history_clean)
    public void onHistoryClean(View view) {
        // Uses the page id from the intent, not the current mPageId, so clearing from the index
        // page removes both histories even after the user has picked a target.
        int originPageId = getIntent().getIntExtra(KEY_PAGE_ID, PAGE_INDEX);
        if (originPageId == PAGE_EXHIBITOR){
            SharePreferenceUtil.remove(this, "history_exhibitor");
        }else if (originPageId == PAGE_EXHIBIT){
            SharePreferenceUtil.remove(this, "history_exhibit");
        }else {
            SharePreferenceUtil.remove(this, "history_exhibit");
            SharePreferenceUtil.remove(this, "history_exhibitor");
        }
        showToast("清除成功");
        // Only hides the tag layout; the tags already shown are not rebuilt here.
        tagflowHistoryLayout.setVisibility(View.GONE);
    }


    /**
     * 取消返回首页
     *
     * @param view
     */
    @OnClick(R.id.tv_search_confirm)
    public void onSearchConfirm(View view) {
        SearchActivity.this.finish();
    }

    /**
     * 换一批功能实现
     */
    @OnClick(R.id.ll_exchange_a_batch)
    public void setTvHuanyipi() {
        // Requests the page held in mCurPage, which getKeywordsSuccess has already moved past the
        // previous online page.
        if (NetUtil.isNetworkConnected(SearchActivity.this)) {
            mPresenter.getHotKeywords(mCurPage);
        } else {
            showToast(getResources().getString(R.string.toast_none_netword_has_cache));
        }
    }

    @Override
    public void getKeywordsSuccess(boolean isCache, List<SearchKeywordData> data) {
        mHotKeyWordsList = data;
        // Cached data does not advance the page; for example, after an online load of page 1,
        // mCurPage becomes 2, so the next "change batch" asks for page 2.
        if (!isCache) {
            mCurPage++;
        }
        initHotLabel();
    }

    @Override
    public void getKeywordsFailed() {

    }

    @Override
    public void setPresenter(SearchContract.Present presenter) {

    }


    /**
     * 触摸事件, 隐藏 EditText
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch-down outside the focused EditText, the keyboard is hidden and focus is moved to
        // the root before the event is dispatched normally, so the tapped view still gets the
        // touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    changeFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    private void changeFocus() {
        mRootView.setClickable(true);
        mRootView.setFocusable(true);
        mRootView.setFocusableInTouchMode(true);
    }

    /**
     * Compares the touch point with the EditText's rectangle in window coordinates; the bounds are
     * exclusive, so with left 0 and width 100, x values of 0 and 100 both count as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);


        }
        // A null focus or a non-EditText focus never triggers hiding the keyboard.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the bound view fields, and the hot-keyword callbacks rely on that to
        // check for null; the open popup is also closed before the window goes away.
        mUnbinder.unbind();
        SoftKeyBoardUtils.hide(this);
        mCurPage = 1;
        if (mPopWindow != null && mPopWindow.isShowing()){
            mPopWindow.dismiss();
        }

        super.onDestroy();
    }
}
