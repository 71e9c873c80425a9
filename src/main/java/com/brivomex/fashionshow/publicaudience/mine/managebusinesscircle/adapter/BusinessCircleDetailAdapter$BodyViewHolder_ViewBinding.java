/*
 * Attaches and detaches the comment-list view of a BusinessCircleDetailAdapter.BodyViewHolder. The
 * constructor finds R.id.comment_list in the source view and stores it in the holder's mContents,
 * and unbind clears both that field and this binding's holder reference.
 */
package com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment.EFCommentContentsLayout;

public class BusinessCircleDetailAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private BusinessCircleDetailAdapter.BodyViewHolder target;

  @UiThread
  public BusinessCircleDetailAdapter$BodyViewHolder_ViewBinding(
      BusinessCircleDetailAdapter.BodyViewHolder target, View source) {
    this.target = target;

    target.mContents = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mContents'", EFCommentContentsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCircleDetailAdapter.BodyViewHolder target = this.target;
    // Because target was set to null by the first unbind, calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContents = null;
  }
}
