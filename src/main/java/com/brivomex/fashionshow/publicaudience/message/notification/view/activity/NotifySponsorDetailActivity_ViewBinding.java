/*
 * Binds the time and content TextViews of NotifySponsorDetailActivity by id and nulls them in
 * unbind. The one-argument constructor uses the activity's decor view as the search root.
 */
package com.brivomex.fashionshow.publicaudience.message.notification.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

public class NotifySponsorDetailActivity_ViewBinding implements Unbinder {
  private NotifySponsorDetailActivity target;

  @UiThread
  public NotifySponsorDetailActivity_ViewBinding(NotifySponsorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifySponsorDetailActivity_ViewBinding(NotifySponsorDetailActivity target, View source) {
    this.target = target;

    // Both ids are required: a missing view or one of another class makes the lookup throw rather
    // than leave the field null.
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.message_tv_notify_detail_time, "field 'mTextTime'", TextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.message_tv_notify_detail_content, "field 'mTextContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifySponsorDetailActivity target = this.target;
    // target is cleared first, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTime = null;
    target.mTextContent = null;
  }
}
