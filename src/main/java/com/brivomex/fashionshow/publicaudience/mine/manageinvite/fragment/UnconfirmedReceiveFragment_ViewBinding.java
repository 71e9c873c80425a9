/*
 * Wires the fragment's RecyclerView field to the view with id rv_unconfirmed when it is
 * constructed, and sets that field back to null on unbind.
 */
package com.brivomex.fashionshow.publicaudience.mine.manageinvite.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

public class UnconfirmedReceiveFragment_ViewBinding implements Unbinder {
  private UnconfirmedReceiveFragment target;

  @UiThread
  public UnconfirmedReceiveFragment_ViewBinding(UnconfirmedReceiveFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_unconfirmed, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnconfirmedReceiveFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
