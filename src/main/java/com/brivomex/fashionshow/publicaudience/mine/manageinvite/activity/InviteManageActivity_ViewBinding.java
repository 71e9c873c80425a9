/*
 * Connects InviteManageActivity's three count TextViews and six clickable views to the layout
 * found under a source view, and undoes the wiring on unbind. The constructor fills the target's
 * fields by id. It also stores each click view in its own field and attaches a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind clears the target's
 * fields and detaches every listener. It works only once, because it nulls target first.
 */
package com.brivomex.fashionshow.publicaudience.mine.manageinvite.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

public class InviteManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks bindings as cleared.
   */
  private InviteManageActivity target;

  /**
   * Each stored click view is kept only so unbind can remove its listener later.
   */
  private View view2131296649;

  private View view2131296620;

  private View view2131296641;

  private View view2131297054;

  private View view2131297105;

  private View view2131297110;

  @UiThread
  public InviteManageActivity_ViewBinding(InviteManageActivity target) {
    // The decor view is the window's root, so the lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteManageActivity_ViewBinding(final InviteManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tvConfirmed = Utils.findRequiredViewAsType(source, R.id.tv_invite_manage_confirmed, "field 'tvConfirmed'", TextView.class);
    target.tvUnconfirmed = Utils.findRequiredViewAsType(source, R.id.tv_invite_manage_unconfirmed, "field 'tvUnconfirmed'", TextView.class);
    target.tvRejected = Utils.findRequiredViewAsType(source, R.id.tv_invite_manage_rejected, "field 'tvRejected'", TextView.class);
    // findRequiredView throws when the id is absent; the quoted text names the handler that needed
    // it.
    view = Utils.findRequiredView(source, R.id.ll_unconfirmed, "method 'onViewClicked'");
    view2131296649 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap opens a screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirmed, "method 'onViewClicked'");
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rejected, "method 'onViewClicked'");
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_launched, "method 'onViewClicked'");
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_received, "method 'onViewClicked'");
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_schedule, "method 'onViewClicked'");
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteManageActivity target = this.target;
    // A second unbind fails here instead of acting on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirmed = null;
    target.tvUnconfirmed = null;
    target.tvRejected = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it alive.
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
  }
}
