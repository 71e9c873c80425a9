/*
 * Performs the view injection for FeedbackActivity. The constructor looks up both tabs, the radio
 * group and the pager by id in the source view. It fails if a view is missing or of the wrong
 * type, and it also resolves the normal title color. Unbind nulls the four view fields and may run
 * only once.
 */
package com.brivomex.fashionshow.publicaudience.mine.setting.feedback.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.main.widget.NoScrollViewPager;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.mRadioTitleSubmit = Utils.findRequiredViewAsType(source, R.id.rb_feedback_title_submit, "field 'mRadioTitleSubmit'", RadioButton.class);
    target.mRadioTitleHistory = Utils.findRequiredViewAsType(source, R.id.rb_feedback_title_history, "field 'mRadioTitleHistory'", RadioButton.class);
    target.mGroupTitleRoot = Utils.findRequiredViewAsType(source, R.id.rg_feedback_title_root, "field 'mGroupTitleRoot'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_feedback_content, "field 'mViewPager'", NoScrollViewPager.class);
    // The color is resolved from the source view's context, and unbind leaves it in place.
    target.mTitleNormalColor = ContextCompat.getColor(source.getContext(), R.color.title_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioTitleSubmit = null;
    target.mRadioTitleHistory = null;
    target.mGroupTitleRoot = null;
    target.mViewPager = null;
  }
}
