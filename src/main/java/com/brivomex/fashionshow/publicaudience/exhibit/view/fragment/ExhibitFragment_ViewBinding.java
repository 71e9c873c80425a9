/*
 * Connects an ExhibitFragment to its inflated layout. The constructor looks up each required view
 * under source and stores it in the fragment's fields. It attaches debounced click listeners that
 * forward to the fragment's handler methods, and it loads three strings from the source view's
 * resources. Every view that gets a listener is also kept in a field of this object, so unbind can
 * later detach the listeners. unbind can succeed only once per instance: it clears the fragment's
 * view fields and listeners, and a second call throws IllegalStateException.
 */
package com.brivomex.fashionshow.publicaudience.exhibit.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.baselib.widget.EFEmptyView;
import com.brivomex.fashionshow.publicaudience.R;
import com.flyco.tablayout.widget.MsgView;
import com.zhy.autolayout.AutoLinearLayout;

public class ExhibitFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared, which unbind checks
   * before doing anything.
   */
  private ExhibitFragment target;

  /**
   * Views that carry click listeners are kept in these fields only so that unbind can remove their
   * listeners.
   */
  private View view2131296560;

  private View view2131296563;

  private View view2131296562;

  private View view2131296542;

  private View view2131296475;

  @UiThread
  public ExhibitFragment_ViewBinding(final ExhibitFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception if the id is missing or the view has a different
    // type, and the quoted description names the affected field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_exhibit_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ev_exhibit_state_view, "field 'mEmptyView'", EFEmptyView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_exhibit_refresh, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.llExhibitRoot = Utils.findRequiredViewAsType(source, R.id.ll_exhibit_root, "field 'llExhibitRoot'", AutoLinearLayout.class);
    target.mImgToolFilter = Utils.findRequiredViewAsType(source, R.id.iv_main_tool_filter, "field 'mImgToolFilter'", TextView.class);
    // The lookup and the cast are split because this view is needed both as a fragment field and
    // as a click target; the description names both.
    view = Utils.findRequiredView(source, R.id.iv_main_tool_export, "field 'mImgToolExport' and method 'onExportClick'");
    target.mImgToolExport = Utils.castView(view, R.id.iv_main_tool_export, "field 'mImgToolExport'", TextView.class);
    view2131296560 = view;
    // Debounced listeners drop a rapid repeat click, so a double tap calls the fragment handler
    // once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExportClick(p0);
      }
    });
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
    target.mTextExhibitionName = Utils.findRequiredViewAsType(source, R.id.tv_main_tool_tips, "field 'mTextExhibitionName'", TextView.class);
    target.mFilterDotView = Utils.findRequiredViewAsType(source, R.id.mv_filter_used, "field 'mFilterDotView'", MsgView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.tv_main_exhibit_count, "field 'mTextCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_exhibit_show_type, "field 'mImageShowType' and method 'onClickEvent'");
    target.mImageShowType = Utils.castView(view, R.id.iv_exhibit_show_type, "field 'mImageShowType'", ImageView.class);
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // This view only gets a click handler; no fragment field is assigned, so the fragment cannot
    // reach this view through the binding.
    view = Utils.findRequiredView(source, R.id.fl_main_tool_filter_root, "method 'onHandleFilter'");
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandleFilter(p0);
      }
    });
    // The strings are resolved from the resources of the view's own context, so they follow that
    // context's configuration at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mNoneNetWorkStr = res.getString(R.string.toast_nouse);
    target.mNetWorkUnused = res.getString(R.string.toast_none_netword_has_cache);
    target.mExhibitStat = res.getString(R.string.exhibit_count_statistics);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the work is done, so a repeated call hits the check above and
    // throws instead of clearing twice.
    ExhibitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views that belong to a destroyed layout.
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mRefreshView = null;
    target.llExhibitRoot = null;
    target.mImgToolFilter = null;
    target.mImgToolExport = null;
    target.mImgToolSearch = null;
    target.mImgToolScan = null;
    target.mTextExhibitionName = null;
    target.mFilterDotView = null;
    target.mTextCount = null;
    target.mImageShowType = null;

    // The anonymous listeners capture target, so they are removed to keep the views from keeping
    // the fragment reachable.
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
  }
}
