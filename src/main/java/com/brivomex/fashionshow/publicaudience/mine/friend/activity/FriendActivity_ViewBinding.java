/*
 * Binds and releases FriendActivity's fl_friend_change container: construction looks the view up
 * under a source view and stores it on the activity, and unbind clears it.
 */
package com.brivomex.fashionshow.publicaudience.mine.friend.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

public class FriendActivity_ViewBinding implements Unbinder {
  private FriendActivity target;

  @UiThread
  public FriendActivity_ViewBinding(FriendActivity target) {
    // With no source given, the activity window's decor view is searched, which covers its whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendActivity_ViewBinding(FriendActivity target, View source) {
    this.target = target;

    target.flFriendChange = Utils.findRequiredViewAsType(source, R.id.fl_friend_change, "field 'flFriendChange'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFriendChange = null;
  }
}
