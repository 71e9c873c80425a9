/*
 * Assigns MainActivity's bottom tab bar, comment box and main layout fields from views found by id
 * under a root view, and clears them again in unbind. Construction performs the binding once;
 * unbind may then run only once, after which the instance holds no target.
 */
package com.brivomex.fashionshow.publicaudience.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment.EFCommentBox;
import com.brivomex.fashionshow.publicaudience.widget.tab.EFIconFontTabLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view serves as the search root, so the activity's content view must be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or the view is not of
    // the requested class.
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'mBottomBar'", EFIconFontTabLayout.class);
    target.mCommentBox = Utils.findRequiredViewAsType(source, R.id.box_comment, "field 'mCommentBox'", EFCommentBox.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Nulling target before clearing the fields makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;
    target.mCommentBox = null;
    target.viewMain = null;
  }
}
