/*
 * Binds ExportDataActivity's email field and confirm button from its layout, sends clicks on the
 * button to onExport, and loads the title string; unbind drops those references and removes the
 * click listener.
 */
package com.brivomex.fashionshow.publicaudience.export.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

public class ExportDataActivity_ViewBinding implements Unbinder {
  private ExportDataActivity target;

  private View btnConfirmView;

  @UiThread
  public ExportDataActivity_ViewBinding(ExportDataActivity target) {
    // With no explicit root, views are looked up in the activity's decor view, so its layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportDataActivity_ViewBinding(final ExportDataActivity target, View source) {
    this.target = target;

    target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.et_export_email, "field 'mEditEmail'", EditText.class);
    // The button view is kept in btnConfirmView so unbind can later remove the listener set here.
    View view = Utils.findRequiredView(source, R.id.btn_export_confirm, "field 'mBtnConfirm' and method 'onExport'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_export_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first is handled,
    // limiting duplicate export requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onExport(clicked);
      }
    });
    target.mTitleName = source.getContext().getResources().getString(R.string.export_title_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExportDataActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditEmail = null;
    target.mBtnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
