/*
 * Binds the index fragment's layout to its fields, connects four click handlers and loads two
 * strings. The constructor looks up each required view under `source` and assigns it to the
 * target. It keeps the four clickable views in fields so `unbind` can later detach their
 * listeners. `unbind` then nulls every view field and must run only once per binding.
 */
package com.brivomex.fashionshow.publicaudience.index.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.widget.LooperTextView;
import com.brivomex.fashionshow.publicaudience.widget.ViewPagerSwipeRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class IndexFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in `unbind`. A null value marks the binding as
     * already released.
     */
    private IndexFragment target;

    /**
     * Holds the summary news row only so `unbind` can remove its click listener. The three fields
     * below do the same for the search, scan and publish views.
     */
    private View view2131296632;

    private View view2131296563;

    private View view2131296562;

    private View view2131296558;

    @UiThread
    public IndexFragment_ViewBinding(final IndexFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, when the id is missing under `source` or
        // the view is not of the given type. A layout that drops or retypes one of these ids
        // therefore fails here instead of leaving a null field.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.bn_main_header, "field 'mBanner'", Banner.class);
        target.mRecyclerFunc = Utils.findRequiredViewAsType(source, R.id.rv_main_func, "field 'mRecyclerFunc'", RecyclerView.class);
        target.mTextNewsListTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_news_list_title, "field 'mTextNewsListTitle'", TextView.class);
        target.mTextSingleNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_single_news_title, "field 'mTextSingleNewsTitle'", TextView.class);
        target.mLinearFullContent = Utils.findRequiredViewAsType(source, R.id.ll_main_full_content, "field 'mLinearFullContent'", AutoLinearLayout.class);
        target.mLinearNewsContent = Utils.findRequiredViewAsType(source, R.id.ll_main_demand_content, "field 'mLinearNewsContent'", AutoLinearLayout.class);
        // The view is found untyped first because it is needed twice: cast into the field, and
        // kept as the click target. The description string names both the field and the method so
        // a failure points at either.
        view = Utils.findRequiredView(source, R.id.ll_main_index_news_simple, "field 'mLinearSimpleNewsRoot' and method 'onShowAllNews'");
        target.mLinearSimpleNewsRoot = Utils.castView(view, R.id.ll_main_index_news_simple, "field 'mLinearSimpleNewsRoot'", AutoLinearLayout.class);
        view2131296632 = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been dispatched. A quick double tap therefore calls `onShowAllNews` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShowAllNews(p0);
            }
        });
        target.mTextNewsContent = Utils.findRequiredViewAsType(source, R.id.tv_main_index_news_content, "field 'mTextNewsContent'", TextView.class);
        target.mTextSingleNews = Utils.findRequiredViewAsType(source, R.id.tv_single_news_content, "field 'mTextSingleNews'", LooperTextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_main_index_refresh, "field 'mRefreshLayout'", ViewPagerSwipeRefreshLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_main_index_root, "field 'mScrollView'", NestedScrollView.class);
        target.mRecyclerNews = Utils.findRequiredViewAsType(source, R.id.rv_main_news, "field 'mRecyclerNews'", RecyclerView.class);
        target.flMainIndexRoot = Utils.findRequiredViewAsType(source, R.id.fl_main_index_root, "field 'flMainIndexRoot'", AutoFrameLayout.class);
        // These tool views are bound as `TextView`, so the layout must use a `TextView` (or a
        // subclass) for each of these ids, or the cast throws.
        target.mImgToolFilter = Utils.findRequiredViewAsType(source, R.id.iv_main_tool_filter, "field 'mImgToolFilter'", TextView.class);
        target.mImgToolExport = Utils.findRequiredViewAsType(source, R.id.iv_main_tool_export, "field 'mImgToolExport'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_main_tool_search, "field 'mImgToolSearch' and method 'onSearchClick'");
        target.mImgToolSearch = Utils.castView(view, R.id.iv_main_tool_search, "field 'mImgToolSearch'", TextView.class);
        view2131296563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_main_tool_scan, "field 'mImgToolScan' and method 'onScanClick'");
        target.mImgToolScan = Utils.castView(view, R.id.iv_main_tool_scan, "field 'mImgToolScan'", TextView.class);
        view2131296562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScanClick(p0);
            }
        });
        target.mFrameToolFilterRoot = Utils.findRequiredViewAsType(source, R.id.fl_main_tool_filter_root, "field 'mFrameToolFilterRoot'", AutoFrameLayout.class);
        target.mTextExhibitionName = Utils.findRequiredViewAsType(source, R.id.tv_main_tool_tips, "field 'mTextExhibitionName'", TextView.class);
        // This view is bound only for its click, so no field on the target receives it.
        view = Utils.findRequiredView(source, R.id.iv_main_index_require, "method 'onPublishRequire'");
        view2131296558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPublishRequire(p0);
            }
        });

        // The two strings are resolved from the source view's context when binding runs. They are
        // read once here and not refreshed afterwards.
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.mNoneNetWorkStr = resources.getString(R.string.toast_nouse);
        target.mNetWorkUnused = resources.getString(R.string.toast_none_netword_has_cache);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexFragment target = this.target;
        // A second call to `unbind` throws because `target` was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound view field is nulled so the fragment holds no views after unbinding. The two
        // string fields are left as they are.
        target.mBanner = null;
        target.mRecyclerFunc = null;
        target.mTextNewsListTitle = null;
        target.mTextSingleNewsTitle = null;
        target.mLinearFullContent = null;
        target.mLinearNewsContent = null;
        target.mLinearSimpleNewsRoot = null;
        target.mTextNewsContent = null;
        target.mTextSingleNews = null;
        target.mRefreshLayout = null;
        target.mScrollView = null;
        target.mRecyclerNews = null;
        target.flMainIndexRoot = null;
        target.mImgToolFilter = null;
        target.mImgToolExport = null;
        target.mImgToolSearch = null;
        target.mImgToolScan = null;
        target.mFrameToolFilterRoot = null;
        target.mTextExhibitionName = null;

        // Each anonymous listener captures the fragment. Removing it stops a view that outlives
        // the binding from keeping the fragment reachable.
        view2131296632.setOnClickListener(null);
        view2131296632 = null;
        view2131296563.setOnClickListener(null);
        view2131296563 = null;
        view2131296562.setOnClickListener(null);
        view2131296562 = null;
        view2131296558.setOnClickListener(null);
        view2131296558 = null;
    }
}
