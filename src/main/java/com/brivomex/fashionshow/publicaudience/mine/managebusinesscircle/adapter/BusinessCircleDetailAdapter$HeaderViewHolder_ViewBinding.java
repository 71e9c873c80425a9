/*
 * Attaches and detaches the nine header views of a BusinessCircleDetailAdapter.HeaderViewHolder.
 * The constructor looks up each id in the row's view and writes it to the matching holder field.
 * unbind reverses this once and then refuses further calls.
 */
package com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.weight.NineGridView;
import com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.weight.PraiseGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessCircleDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private BusinessCircleDetailAdapter.HeaderViewHolder target;

  @UiThread
  public BusinessCircleDetailAdapter$HeaderViewHolder_ViewBinding(
      BusinessCircleDetailAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // field name is used in that error message.
    target.ivCompanyAvatar = Utils.findRequiredViewAsType(source, R.id.iv_company_avatar, "field 'ivCompanyAvatar'", CircleImageView.class);
    target.tvDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tvDetailContent'", TextView.class);
    target.nineGridBusinessDetail = Utils.findRequiredViewAsType(source, R.id.nine_grid_business_detail, "field 'nineGridBusinessDetail'", NineGridView.class);
    target.tvBusinessDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_business_detail_time, "field 'tvBusinessDetailTime'", TextView.class);
    target.tvDetailDelete = Utils.findRequiredViewAsType(source, R.id.tv_detail_delete, "field 'tvDetailDelete'", TextView.class);
    target.mPraise = Utils.findRequiredViewAsType(source, R.id.praise_grid_view, "field 'mPraise'", PraiseGridView.class);
    target.mPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_text_praise_count, "field 'mPraiseCount'", TextView.class);
    target.mMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_message_icon, "field 'mMessageIcon'", ImageView.class);
    target.mPraiseIcon = Utils.findRequiredViewAsType(source, R.id.iv_praise_icon, "field 'mPraiseIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCircleDetailAdapter.HeaderViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind is detected here instead of
    // silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the holder keeps no reference to the
    // inflated views after unbinding.
    target.ivCompanyAvatar = null;
    target.tvDetailContent = null;
    target.nineGridBusinessDetail = null;
    target.tvBusinessDetailTime = null;
    target.tvDetailDelete = null;
    target.mPraise = null;
    target.mPraiseCount = null;
    target.mMessageIcon = null;
    target.mPraiseIcon = null;
  }
}
