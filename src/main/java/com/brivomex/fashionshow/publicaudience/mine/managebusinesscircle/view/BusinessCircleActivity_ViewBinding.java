/*
 * Looks up the activity's list and pull-to-refresh views by id under a root view, stores them in
 * its fields, and nulls those fields again in unbind. The one-argument constructor uses the
 * window's decor view as that root, and unbind works only once.
 */
package com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

public class BusinessCircleActivity_ViewBinding implements Unbinder {
  private BusinessCircleActivity target;

  @UiThread
  public BusinessCircleActivity_ViewBinding(BusinessCircleActivity target) {
    // The decor view holds the whole window, so the activity's layout must already be set when
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCircleActivity_ViewBinding(BusinessCircleActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_business_circle, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_business_circle, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCircleActivity target = this.target;
    // A null target means unbind already ran; clearing the reference before the fields makes any
    // second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
