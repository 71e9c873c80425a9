/*
 * Wires an ExhibitorsFragment to its layout: the constructor finds three views under the given
 * root and loads two strings into the fragment's fields, and unbind later clears the view fields.
 */
package com.brivomex.fashionshow.publicaudience.message.exhibitors.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.baselib.widget.EFEmptyView;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.PreTouchRecyclerView;

public class ExhibitorsFragment_ViewBinding implements Unbinder {
  private ExhibitorsFragment target;

  @UiThread
  public ExhibitorsFragment_ViewBinding(ExhibitorsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name is used in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_message_exhibitors_content, "field 'mRecyclerView'", PreTouchRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ev_exhibitor_circle_empty, "field 'mEmptyView'", EFEmptyView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_message_exhibitor_circle, "field 'mRefreshView'", SwipeRefreshLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The strings are read through the root view's context.
    target.mNoneNetWorkStr = res.getString(R.string.toast_nouse);
    target.mNetWorkUnused = res.getString(R.string.toast_none_netword_has_cache);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitorsFragment target = this.target;
    // A second unbind call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared, so the two strings stay on the fragment.
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mRefreshView = null;
  }
}
