/*
 * Binds and unbinds FuncAllShownActivity's RecyclerView field. The one-argument constructor
 * searches the window's decor view. The two-argument constructor finds index_func_rv_content and
 * fails if that view is missing or of the wrong type. unbind clears the field.
 */
package com.brivomex.fashionshow.publicaudience.index.func;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

public class FuncAllShownActivity_ViewBinding implements Unbinder {
  private FuncAllShownActivity target;

  @UiThread
  public FuncAllShownActivity_ViewBinding(FuncAllShownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuncAllShownActivity_ViewBinding(FuncAllShownActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.index_func_rv_content, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuncAllShownActivity target = this.target;
    // This check makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
