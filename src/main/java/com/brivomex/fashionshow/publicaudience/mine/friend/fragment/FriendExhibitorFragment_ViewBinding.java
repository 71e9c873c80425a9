/*
 * Butter Knife binding for FriendExhibitorFragment: the constructor finds the recycler view in the
 * inflated source view and stores it on the fragment, and unbind clears that reference again.
 */
package com.brivomex.fashionshow.publicaudience.mine.friend.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

public class FriendExhibitorFragment_ViewBinding implements Unbinder {
  private FriendExhibitorFragment target;

  @UiThread
  public FriendExhibitorFragment_ViewBinding(FriendExhibitorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, so a
    // layout mismatch fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mine_friend_exhibitor, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendExhibitorFragment target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
