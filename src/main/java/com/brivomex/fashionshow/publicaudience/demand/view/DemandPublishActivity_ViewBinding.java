/*
 * Binds a DemandPublishActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It attaches debounced click listeners that forward to
 * the activity's publish and edit-receivers handlers, and loads one label string from resources.
 * unbind undoes this by nulling the fields and detaching the listeners, and it succeeds only once
 * per binding.
 */
package com.brivomex.fashionshow.publicaudience.demand.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.widget.MultiLineRadioGroup;
import com.zhy.autolayout.AutoLinearLayout;

public class DemandPublishActivity_ViewBinding implements Unbinder {
  private DemandPublishActivity target;

  /**
   * Kept so unbind can detach the listener from the publish view; view2131296539 does the same for
   * the edit-receivers view.
   */
  private View view2131296973;

  private View view2131296539;

  @UiThread
  public DemandPublishActivity_ViewBinding(DemandPublishActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandPublishActivity_ViewBinding(final DemandPublishActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // field description goes into the error message.
    target.rgMsgtype = Utils.findRequiredViewAsType(source, R.id.rg_msgtype, "field 'rgMsgtype'", MultiLineRadioGroup.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.et_message_content, "field 'mEditContent'", EditText.class);
    target.et_selected_object = Utils.findRequiredViewAsType(source, R.id.et_selected_object, "field 'et_selected_object'", EditText.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    target.mGridPics = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridPics'", RecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'mRootView'", AutoLinearLayout.class);
    target.mLinearMessageTypeRoot = Utils.findRequiredViewAsType(source, R.id.ll_publish_message_type_root, "field 'mLinearMessageTypeRoot'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_demand_publish, "method 'onDemandPublish'");
    view2131296973 = view;
    // Debounced, so repeated taps in quick succession don't each trigger onDemandPublish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDemandPublish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_demand_edit_receiver, "method 'onEditReceivers'");
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditReceivers(p0);
      }
    });

    // The label is a plain string rather than a view, so unbind leaves it in place.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mExhibitorSelectLabel = res.getString(R.string.publish_demand_exhibitor_select_label);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandPublishActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgMsgtype = null;
    target.mEditContent = null;
    target.et_selected_object = null;
    target.tvSelectCount = null;
    target.mGridPics = null;
    target.mRootView = null;
    target.mLinearMessageTypeRoot = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
  }
}
