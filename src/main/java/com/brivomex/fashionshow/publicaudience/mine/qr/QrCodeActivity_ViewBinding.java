/*
 * Binds QrCodeActivity's QR widget and its pending-state ViewStub by resource id when constructed,
 * and clears both fields again on unbind. Each lookup is required and fails if the view is
 * missing, so construction must come after the activity's layout is set.
 */
package com.brivomex.fashionshow.publicaudience.mine.qr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.widget.QRView;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
    this.target = target;

    target.qrView = Utils.findRequiredViewAsType(source, R.id.qr_view, "field 'qrView'", QRView.class);
    target.mViewStubPending = Utils.findRequiredViewAsType(source, R.id.view_qr_user_pending, "field 'mViewStubPending'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrView = null;
    target.mViewStubPending = null;
  }
}
