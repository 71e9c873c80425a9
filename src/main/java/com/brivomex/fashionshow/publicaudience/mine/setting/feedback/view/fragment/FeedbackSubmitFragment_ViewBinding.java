/*
 * Puts a FeedbackSubmitFragment's text input into its field and sends clicks on the submit view to
 * the fragment's onViewClicked method; unbind undoes both. The constructor runs first on the UI
 * thread, and unbind may run only once.
 */
package com.brivomex.fashionshow.publicaudience.mine.setting.feedback.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

public class FeedbackSubmitFragment_ViewBinding implements Unbinder {
  private FeedbackSubmitFragment target;

  /**
   * Kept so that unbind can detach the click listener from this same view.
   */
  private View view2131296994;

  @UiThread
  public FeedbackSubmitFragment_ViewBinding(final FeedbackSubmitFragment target, View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback_action_submit, "method 'onViewClicked'");
    view2131296994 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackSubmitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;

    // Removing the listener drops the anonymous listener's reference to target, so the view no
    // longer keeps the fragment reachable.
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
  }
}
