/*
 * Copies the refresh layout, list and empty-state view of a FeedbackListFragment out of an
 * inflated view tree into the fragment's fields, and nulls them again on unbind. The constructor
 * runs on the UI thread before those fields are used, and unbind may run only once per binding.
 */
package com.brivomex.fashionshow.publicaudience.mine.setting.feedback.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.baselib.widget.EFEmptyView;
import com.brivomex.fashionshow.publicaudience.R;

public class FeedbackListFragment_ViewBinding implements Unbinder {
  private FeedbackListFragment target;

  @UiThread
  public FeedbackListFragment_ViewBinding(FeedbackListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source tree or the view is not of the
    // requested class, with the field name in the message.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_feedback_refresh, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_feedback_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ev_feedback_state_view, "field 'mEmptyView'", EFEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackListFragment target = this.target;
    // A second unbind finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
