/*
 * Binds a FilterExhibitActivity's RecyclerView and count-tips string from its view tree when
 * constructed; unbind later clears the view reference, and a second unbind throws.
 */
package com.brivomex.fashionshow.publicaudience.exhibit.view.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

public class FilterExhibitActivity_ViewBinding implements Unbinder {
  private FilterExhibitActivity target;

  @UiThread
  public FilterExhibitActivity_ViewBinding(FilterExhibitActivity target) {
    // The window's decor view is the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterExhibitActivity_ViewBinding(FilterExhibitActivity target, View source) {
    this.target = target;

    // Fails at bind time if rv_exhibit_content is missing or not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_exhibit_content, "field 'mRecyclerView'", RecyclerView.class);

    Context context = source.getContext();
    target.mExhibitCountTips = context.getResources().getString(R.string.exhibit_count_tips);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterExhibitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view is released; the string stays on the activity.
    target.mRecyclerView = null;
  }
}
