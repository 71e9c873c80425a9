/*
 * Binds SendInviteActivity's three tab TextViews, each of which is both a field and a click
 * target, plus its root FrameLayout, and reads the title_color resource into mTitleUnselectColor.
 * Each tab view is found by id, cast to TextView for the field, kept in its own field and given a
 * debouncing listener that forwards to target.onViewClicked. unbind clears the view fields and the
 * listeners in the same order and refuses a second call.
 */
package com.brivomex.fashionshow.publicaudience.mine.manageinvite.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

public class SendInviteActivity_ViewBinding implements Unbinder {
  private SendInviteActivity target;

  private View view2131297143;

  private View view2131296968;

  private View view2131297109;

  @UiThread
  public SendInviteActivity_ViewBinding(SendInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendInviteActivity_ViewBinding(final SendInviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; castView then throws if the view is not a
    // TextView, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.tv_unconfirmed, "field 'tvUnconfirmed' and method 'onViewClicked'");
    target.tvUnconfirmed = Utils.castView(view, R.id.tv_unconfirmed, "field 'tvUnconfirmed'", TextView.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirmed, "field 'tvConfirmed' and method 'onViewClicked'");
    target.tvConfirmed = Utils.castView(view, R.id.tv_confirmed, "field 'tvConfirmed'", TextView.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rejected, "field 'tvRejected' and method 'onViewClicked'");
    target.tvRejected = Utils.castView(view, R.id.tv_rejected, "field 'tvRejected'", TextView.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root container is only a field, with no click handler, so it needs no stored view for
    // unbind.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.send_invite_root_view, "field 'mRootView'", FrameLayout.class);
    // The color is resolved once here into an int, so the activity can use it without its own
    // resource lookup.
    target.mTitleUnselectColor = ContextCompat.getColor(source.getContext(), R.color.title_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendInviteActivity target = this.target;
    // target is null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnconfirmed = null;
    target.tvConfirmed = null;
    target.tvRejected = null;
    target.mRootView = null;

    // Removing each listener breaks the link from the views back to the activity through target.
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
  }
}
