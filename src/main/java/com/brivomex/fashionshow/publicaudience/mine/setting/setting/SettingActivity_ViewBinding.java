/*
 * Connects SettingActivity's annotated fields and click handler to views in its layout. The
 * constructor finds the five profile and cache views and assigns them to the activity. It then
 * attaches a debouncing listener to each of the six settings rows, and every listener calls
 * onViewClicked with the clicked view. The row views are kept in fields so that unbind can detach
 * their listeners and clear the activity's references exactly once.
 */
package com.brivomex.fashionshow.publicaudience.mine.setting.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each of the six fields holds one clickable row: info, demand, card, about, feedback and
   * delete, in the order they are bound below.
   */
  private View view2131296603;

  private View view2131296601;

  private View view2131296599;

  private View view2131296598;

  private View view2131296602;

  private View view2131296600;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view, so setContentView must have run before this constructor is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the stated class.
    target.ivSettingAvatar = Utils.findRequiredViewAsType(source, R.id.iv_setting_avatar, "field 'ivSettingAvatar'", CircleImageView.class);
    target.tvSettingName = Utils.findRequiredViewAsType(source, R.id.tv_setting_name, "field 'tvSettingName'", TextView.class);
    target.tvSettingGrade = Utils.findRequiredViewAsType(source, R.id.tv_setting_grade, "field 'tvSettingGrade'", TextView.class);
    target.tvSettingCompany = Utils.findRequiredViewAsType(source, R.id.tv_setting_company, "field 'tvSettingCompany'", TextView.class);
    target.tvCaching = Utils.findRequiredViewAsType(source, R.id.tv_caching, "field 'tvCaching'", TextView.class);
    // The same local view variable is reused for each row, and it is copied into its own field
    // before being rebound.
    view = Utils.findRequiredView(source, R.id.layout_setting_info, "method 'onViewClicked'");
    view2131296603 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start the same
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_demand, "method 'onViewClicked'");
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_card, "method 'onViewClicked'");
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_about, "method 'onViewClicked'");
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_feedback, "method 'onViewClicked'");
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_delete, "method 'onViewClicked'");
    view2131296600 = view;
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
    SettingActivity target = this.target;
    // Calling unbind a second time throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSettingAvatar = null;
    target.tvSettingName = null;
    target.tvSettingGrade = null;
    target.tvSettingCompany = null;
    target.tvCaching = null;

    // Listeners are removed before the references are dropped, so the row views no longer point
    // back to the activity.
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
  }
}
