/*
 * Binds ReceiveInviteActivity's root FrameLayout and two TextViews, each of which is both a field
 * and a click target, and reads the title_color resource into mTitleUnselectColor. Each tab view
 * is looked up once, cast for its field, and stored so unbind can detach it. It is given a
 * debouncing listener that forwards to onViewClicked. unbind nulls the view fields and removes
 * both listeners.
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

public class ReceiveInviteActivity_ViewBinding implements Unbinder {
  private ReceiveInviteActivity target;

  private View view2131297104;

  private View view2131297103;

  @UiThread
  public ReceiveInviteActivity_ViewBinding(ReceiveInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveInviteActivity_ViewBinding(final ReceiveInviteActivity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.invite_root_view, "field 'mRootView'", FrameLayout.class);
    // One lookup serves both the field and the click handler; castView throws if the found view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_receive_unconfirmed, "field 'tvUnconfirmed' and method 'onViewClicked'");
    target.tvUnconfirmed = Utils.castView(view, R.id.tv_receive_unconfirmed, "field 'tvUnconfirmed'", TextView.class);
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive_confirmed, "field 'tvConfirmed' and method 'onViewClicked'");
    target.tvConfirmed = Utils.castView(view, R.id.tv_receive_confirmed, "field 'tvConfirmed'", TextView.class);
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ContextCompat resolves the color resource into a plain int through the source view's
    // context; being a primitive, it is not reset in unbind.
    target.mTitleUnselectColor = ContextCompat.getColor(source.getContext(), R.color.title_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveInviteActivity target = this.target;
    // Guards against unbinding twice: the target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.tvUnconfirmed = null;
    target.tvConfirmed = null;

    // Detaching the listeners releases their reference to the activity.
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
  }
}
