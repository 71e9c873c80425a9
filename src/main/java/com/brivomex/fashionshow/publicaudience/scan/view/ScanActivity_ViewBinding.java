/*
 * Binds ScanActivity to the views under a root view. The constructor finds each required view by
 * id and casts it into the matching field, and its listeners pass mask clicks, back clicks and
 * checkbox changes to the activity. It also reads the toolbar colour from resources. unbind,
 * called through the Unbinder the activity keeps, clears every field and listener and may run only
 * once.
 */
package com.brivomex.fashionshow.publicaudience.scan.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.brivomex.fashionshow.publicaudience.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ScanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ScanActivity target;

  /**
   * Views kept only so unbind can detach their listeners.
   */
  private View maskLayoutView;
  private View cbIsAlwayScanView;
  private View ivScanBackView;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // Binds from the window decor view, so setContentView must already have run, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, naming the field in the quoted description, when the id is absent or the
    // view has the wrong type.
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    target.mRecordRecyclerview = Utils.findRequiredViewAsType(source, R.id.jilu_recyclerview, "field 'mRecordRecyclerview'", RecyclerView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mask_layout, "field 'maskLayout' and method 'setMaskLayout'");
    target.maskLayout = Utils.castView(view, R.id.mask_layout, "field 'maskLayout'", LinearLayout.class);
    maskLayoutView = view;
    // Debounced, so repeated clicks in quick succession reach setMaskLayout only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMaskLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_isAlwayScan, "field 'cbIsAlwayScan' and method 'setCbIsAlwayScan'");
    target.cbIsAlwayScan = Utils.castView(view, R.id.cb_isAlwayScan, "field 'cbIsAlwayScan'", CheckBox.class);
    cbIsAlwayScanView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.setCbIsAlwayScan(p0, p1);
      }
    });
    target.layout_jilu = Utils.findRequiredViewAsType(source, R.id.jilu_layout, "field 'layout_jilu'", LinearLayout.class);
    target.tvHintSs = Utils.findRequiredViewAsType(source, R.id.tv_hint_ss, "field 'tvHintSs'", TextView.class);
    target.tvHintRp = Utils.findRequiredViewAsType(source, R.id.tv_hint_rp, "field 'tvHintRp'", TextView.class);
    target.mTitleRoot = Utils.findRequiredViewAsType(source, R.id.rl_scan_title_rootF, "field 'mTitleRoot'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "method 'onBack'");
    ivScanBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    Context context = source.getContext();
    // Resolved at bind time, so mToolbarColor is valid once ButterKnife.bind returns.
    target.mToolbarColor = ContextCompat.getColor(context, R.color.scan_bg_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxingview = null;
    target.mRecordRecyclerview = null;
    target.textView2 = null;
    target.maskLayout = null;
    target.cbIsAlwayScan = null;
    target.layout_jilu = null;
    target.tvHintSs = null;
    target.tvHintRp = null;
    target.mTitleRoot = null;

    // Detaching the listeners stops these views from calling into the activity after unbind.
    maskLayoutView.setOnClickListener(null);
    maskLayoutView = null;
    ((CompoundButton) cbIsAlwayScanView).setOnCheckedChangeListener(null);
    cbIsAlwayScanView = null;
    ivScanBackView.setOnClickListener(null);
    ivScanBackView = null;

  }
}
