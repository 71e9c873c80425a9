/*
 * Binds an ExhibitorFragment's view fields, click handlers and string resources from its inflated
 * layout, and clears them again on unbind. The constructor looks up each required view by id and
 * casts it to the field's type. For four views it installs a DebouncingOnClickListener that
 * forwards clicks to the fragment's handler methods. It keeps those four views in its own fields
 * so that unbind can detach the listeners. unbind works once; a second call throws because target
 * is already null.
 */
package com.brivomex.fashionshow.publicaudience.exhibitor.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.baselib.widget.EFEmptyView;
import com.brivomex.fashionshow.publicaudience.R;
import com.flyco.tablayout.widget.MsgView;
import com.zhy.autolayout.AutoLinearLayout;

public class ExhibitorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so its nullness shows whether the bindings are still
   * active.
   */
  private ExhibitorFragment target;

  /**
   * Held only so unbind can remove the export listener; the fragment's own field is nulled
   * separately.
   */
  private View viewExport;

  private View viewFilterRoot;

  private View viewScan;

  private View viewSearch;

  @UiThread
  public ExhibitorFragment_ViewBinding(final ExhibitorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the description, if source has no view with this id
    // or the view is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main_exhibitor_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ev_main_exhibitor_state, "field 'mEmptyView'", EFEmptyView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.tv_main_exhibitor_count, "field 'mTextCount'", TextView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_exhibitor_refresh, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.llExhibitorRoot = Utils.findRequiredViewAsType(source, R.id.ll_exhibitor_root, "field 'llExhibitorRoot'", AutoLinearLayout.class);
    target.mImgToolFilter = Utils.findRequiredViewAsType(source, R.id.iv_main_tool_filter, "field 'mImgToolFilter'", TextView.class);
    // The view is found once and then cast, so the field and the click listener share one
    // instance; the description names both because a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.iv_main_tool_export, "field 'mImgToolExport' and method 'onExportClick'");
    target.mImgToolExport = Utils.castView(view, R.id.iv_main_tool_export, "field 'mImgToolExport'", TextView.class);
    viewExport = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onExportClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExportClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_tool_search, "field 'mImgToolSearch' and method 'onSearchClick'");
    target.mImgToolSearch = Utils.castView(view, R.id.iv_main_tool_search, "field 'mImgToolSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_tool_scan, "field 'mImgToolScan' and method 'onScanClick'");
    target.mImgToolScan = Utils.castView(view, R.id.iv_main_tool_scan, "field 'mImgToolScan'", TextView.class);
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScanClick(v);
      }
    });
    target.mTextExhibitionName = Utils.findRequiredViewAsType(source, R.id.tv_main_tool_tips, "field 'mTextExhibitionName'", TextView.class);
    target.mFilterDotView = Utils.findRequiredViewAsType(source, R.id.mv_filter_used, "field 'mFilterDotView'", MsgView.class);
    // Only a click handler is bound here; no fragment field receives this container.
    view = Utils.findRequiredView(source, R.id.fl_main_tool_filter_root, "method 'onHandleFilter'");
    viewFilterRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHandleFilter(v);
      }
    });

    // The strings are read once at bind time from the layout's context, so they use that context's
    // resources and locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mNoneNetWorkStr = res.getString(R.string.toast_nouse);
    target.mNetWorkUnused = res.getString(R.string.toast_none_netword_has_cache);
    target.mExhibitorCountStat = res.getString(R.string.exhibitor_count_statistics);
    target.mInviteFunUnable = res.getString(R.string.work_invite_unable);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitorFragment target = this.target;
    // Guards against a second unbind, and against unbind running after the fields below have
    // already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later call hit the guard above.
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mTextCount = null;
    target.mRefreshView = null;
    target.llExhibitorRoot = null;
    target.mImgToolFilter = null;
    target.mImgToolExport = null;
    target.mImgToolSearch = null;
    target.mImgToolScan = null;
    target.mTextExhibitionName = null;
    target.mFilterDotView = null;

    // The anonymous listeners capture the fragment, so removing them stops views that outlive the
    // fragment from keeping it reachable.
    viewExport.setOnClickListener(null);
    viewExport = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewFilterRoot.setOnClickListener(null);
    viewFilterRoot = null;
  }
}
