/*
 * Binds MyInfoActivity's fields to views in its layout and routes clicks on the avatar, the next
 * button and the retake view to the activity's onViewClicked. The constructor looks up each
 * required view, which fails if the id is absent. It keeps the three clickable views so that
 * unbind can detach their listeners. unbind clears every bound field and may run only once.
 */
package com.brivomex.fashionshow.publicaudience.mine.info.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  /**
   * Holds the avatar view so that unbind can remove its click listener; the next two fields do the
   * same for the next and retake views.
   */
  private View view2131296301;

  private View view2131296345;

  private View view2131296294;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * when this runs.
   */
  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.audience_head_portrait, "field 'audienceHeadPortrait' and method 'onViewClicked'");
    target.audienceHeadPortrait = Utils.castView(view, R.id.audience_head_portrait, "field 'audienceHeadPortrait'", CircleImageView.class);
    view2131296301 = view;
    // The debouncing listener drops repeated clicks in quick succession; all three views share one
    // handler, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBasicInfo = Utils.findRequiredViewAsType(source, R.id.layout_basic_info, "field 'layoutBasicInfo'", AutoLinearLayout.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_edit_content_title_first, "field 'mTextTitle'", TextView.class);
    target.mTextPhotoRequire = Utils.findRequiredViewAsType(source, R.id.tv_photo_require, "field 'mTextPhotoRequire'", TextView.class);
    target.ivShootCard = Utils.findRequiredViewAsType(source, R.id.iv_shoot_card, "field 'ivShootCard'", ImageView.class);
    target.layoutCardLogin = Utils.findRequiredViewAsType(source, R.id.layout_card_login, "field 'layoutCardLogin'", LinearLayout.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
    target.mScrollRoot = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'mScrollRoot'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.again_shoot, "method 'onViewClicked'");
    view2131296294 = view;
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
    MyInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audienceHeadPortrait = null;
    target.layoutBasicInfo = null;
    target.mTextTitle = null;
    target.mTextPhotoRequire = null;
    target.ivShootCard = null;
    target.layoutCardLogin = null;
    target.tvInfoTitle = null;
    target.mScrollRoot = null;

    // Listeners are cleared so the views no longer hold a reference back to the activity.
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296294.setOnClickListener(null);
    view2131296294 = null;
  }
}
