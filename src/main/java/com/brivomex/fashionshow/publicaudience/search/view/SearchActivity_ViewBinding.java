/*
 * Binds the views of a SearchActivity layout into the activity's fields and sends their clicks to
 * its handler methods, following ButterKnife's Unbinder contract. The constructor looks up each
 * view by id under a source view and assigns it to the activity. It also keeps every view that got
 * a click listener, so that unbind can later null the activity's fields and detach those
 * listeners. Every lookup is required, so binding before the layout is inflated throws.
 */
package com.brivomex.fashionshow.publicaudience.search.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.widget.IconFontTextView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; set to null once unbind has run, which marks
     * the binding as cleared.
     */
    private SearchActivity target;

    /**
     * This and the five view fields below each keep a view that received a click listener, so
     * unbind can remove that listener.
     */
    private View view2131297120;

    private View view2131297119;

    private View view2131296644;

    private View view2131297116;

    private View view2131297069;

    private View view2131297007;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // so a layout change fails here rather than later.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'mRootView'", AutoLinearLayout.class);
        target.mEditSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mEditSearchView'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.tagflowHotLayout = Utils.findRequiredViewAsType(source, R.id.tagflow_hot_layout, "field 'tagflowHotLayout'", TagFlowLayout.class);
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
        target.tagflowHistoryLayout = Utils.findRequiredViewAsType(source, R.id.tagflow_history_layout, "field 'tagflowHistoryLayout'", TagFlowLayout.class);
        target.mLinearTargetRoot = Utils.findRequiredViewAsType(source, R.id.ll_search_type, "field 'mLinearTargetRoot'", AutoLinearLayout.class);
        // Found as a plain View first so the same reference can be both cast into the field and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_search_target_exhibitor, "field 'mTextSearchExhibitor' and method 'onClickSearchTarget'");
        target.mTextSearchExhibitor = Utils.castView(view, R.id.tv_search_target_exhibitor, "field 'mTextSearchExhibitor'", TextView.class);
        view2131297120 = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view
        // until its posted reset runs, so a rapid double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSearchTarget(v);
            }
        });
        // This view shares onClickSearchTarget with the exhibitor tab and the search-type root;
        // the handler gets the clicked view to tell them apart.
        view = Utils.findRequiredView(source, R.id.tv_search_target_exhibit, "field 'mTextSearchExhibit' and method 'onClickSearchTarget'");
        target.mTextSearchExhibit = Utils.castView(view, R.id.tv_search_target_exhibit, "field 'mTextSearchExhibit'", TextView.class);
        view2131297119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSearchTarget(v);
            }
        });
        target.mIconRefreshView = Utils.findRequiredViewAsType(source, R.id.tv_search_refresh_icon, "field 'mIconRefreshView'", IconFontTextView.class);
        target.mIconRemoveView = Utils.findRequiredViewAsType(source, R.id.tv_search_clear_history_icon, "field 'mIconRemoveView'", IconFontTextView.class);
        target.mTextSearchTypeChecked = Utils.findRequiredViewAsType(source, R.id.tv_search_check_type, "field 'mTextSearchTypeChecked'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_search_type_root, "field 'mSearchTypeRoot' and method 'onClickSearchTarget'");
        target.mSearchTypeRoot = Utils.castView(view, R.id.ll_search_type_root, "field 'mSearchTypeRoot'", AutoLinearLayout.class);
        view2131296644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSearchTarget(v);
            }
        });
        target.mIconChooseIndicator = Utils.findRequiredViewAsType(source, R.id.itv_search_choose_type_indicator, "field 'mIconChooseIndicator'", IconFontTextView.class);
        // The confirm, clean and tv_huanyipi views are bound only for clicks, so no activity field
        // holds them.
        view = Utils.findRequiredView(source, R.id.tv_search_confirm, "method 'onSearchConfirm'");
        view2131297116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchConfirm(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_main_search_clean, "method 'onHistoryClean'");
        view2131297069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHistoryClean(v);
            }
        });
        // Unlike the other handlers, setTvHuanyipi takes no view argument.
        view = Utils.findRequiredView(source, R.id.tv_huanyipi, "method 'setTvHuanyipi'");
        view2131297007 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTvHuanyipi();
            }
        });

        // The colour is resolved once, at bind time, from the source view's context.
        Context context = source.getContext();
        target.mTextNormalColor = ContextCompat.getColor(context, R.color.title_color);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second call to unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootView = null;
        target.mEditSearchView = null;
        target.tvSearch = null;
        target.tagflowHotLayout = null;
        target.tvHistory = null;
        target.tagflowHistoryLayout = null;
        target.mLinearTargetRoot = null;
        target.mTextSearchExhibitor = null;
        target.mTextSearchExhibit = null;
        target.mIconRefreshView = null;
        target.mIconRemoveView = null;
        target.mTextSearchTypeChecked = null;
        target.mSearchTypeRoot = null;
        target.mIconChooseIndicator = null;

        // Clearing each listener drops the anonymous listener's reference to the activity, so the
        // views no longer keep it reachable after unbind.
        view2131297120.setOnClickListener(null);
        view2131297120 = null;
        view2131297119.setOnClickListener(null);
        view2131297119 = null;
        view2131296644.setOnClickListener(null);
        view2131296644 = null;
        view2131297116.setOnClickListener(null);
        view2131297116 = null;
        view2131297069.setOnClickListener(null);
        view2131297069 = null;
        view2131297007.setOnClickListener(null);
        view2131297007 = null;
    }
}
