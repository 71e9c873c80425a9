/*
 * Wires the content and time TextViews and the status frame of NotifyInviteDetailActivity to its
 * fields, then clears them again in unbind. The one-argument constructor searches the activity
 * window's decor view, while the two-argument one searches whatever root view it is given.
 */
package com.brivomex.fashionshow.publicaudience.message.notification.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;
import com.zhy.autolayout.AutoFrameLayout;

public class NotifyInviteDetailActivity_ViewBinding implements Unbinder {
  private NotifyInviteDetailActivity target;

  @UiThread
  public NotifyInviteDetailActivity_ViewBinding(NotifyInviteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyInviteDetailActivity_ViewBinding(NotifyInviteDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is absent from the source
    // view or the view is not of the requested class, so the fields are never left null after
    // construction.
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.message_tv_notify_detail_content, "field 'mTextContent'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.message_tv_notify_detail_time, "field 'mTextTime'", TextView.class);
    target.mFrameStatus = Utils.findRequiredViewAsType(source, R.id.fl_notice_invite_status, "field 'mFrameStatus'", AutoFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyInviteDetailActivity target = this.target;
    // The target is nulled before the fields, so a second unbind call finds null and throws here
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextContent = null;
    target.mTextTime = null;
    target.mFrameStatus = null;
  }
}
