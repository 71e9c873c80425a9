/*
 * Binds the list, empty and refresh views of a NotifyInviteFragment and clears them again. The
 * constructor looks up each view by ID in the fragment's inflated layout and stores it in the
 * matching field, and unbind sets those fields to null.
 */
package com.brivomex.fashionshow.publicaudience.message.notification.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.baselib.widget.EFEmptyView;
import com.brivomex.fashionshow.publicaudience.R;

public class NotifyInviteFragment_ViewBinding implements Unbinder {
  private NotifyInviteFragment target;

  @UiThread
  public NotifyInviteFragment_ViewBinding(NotifyInviteFragment target, View source) {
    this.target = target;

    // Uses the same three view IDs as the message-notify binding, so both fragments need layouts
    // that contain these views with these types.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_message_notify_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ev_message_notify_empty, "field 'mEmptyView'", EFEmptyView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.rl_message_notify_refresh, "field 'mRefreshView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyInviteFragment target = this.target;
    // Calling unbind twice throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mRefreshView = null;
  }
}
