/*
 * Binds the detail screen's list and comment box to the activity's fields by finding them by id
 * under a root view, by default the window's decor view, and releases both fields in unbind. A
 * null target reference records that unbinding has happened.
 */
package com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.PreTouchRecyclerView;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment.EFCommentBox;

public class BusinessCircleDetailActivity_ViewBinding implements Unbinder {
  private BusinessCircleDetailActivity target;

  @UiThread
  public BusinessCircleDetailActivity_ViewBinding(BusinessCircleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCircleDetailActivity_ViewBinding(BusinessCircleDetailActivity target,
      View source) {
    this.target = target;

    // The lookup casts to the custom list widget, so the view with this id must be of that class,
    // not a plain RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_business_detail, "field 'mRecyclerView'", PreTouchRecyclerView.class);
    target.mCommentBox = Utils.findRequiredViewAsType(source, R.id.box_comment, "field 'mCommentBox'", EFCommentBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCircleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCommentBox = null;
  }
}
