/*
 * Binds the two ImageViews of an add_image_item row onto a GridViewAdapter.MyViewHolder, and
 * clears them again on unbind.
 */
package com.brivomex.fashionshow.publicaudience.demand.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

public class GridViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GridViewAdapter.MyViewHolder target;

  @UiThread
  public GridViewAdapter$MyViewHolder_ViewBinding(GridViewAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated view or if the view found there is
    // not an ImageView.
    target.iv_add_image = Utils.findRequiredViewAsType(source, R.id.iv_add_image, "field 'iv_add_image'", ImageView.class);
    target.imgDelImage = Utils.findRequiredViewAsType(source, R.id.iv_del_image, "field 'imgDelImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridViewAdapter.MyViewHolder target = this.target;
    // A second unbind fails fast rather than clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_add_image = null;
    target.imgDelImage = null;
  }
}
