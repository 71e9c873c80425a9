/*
 * A thin subclass of the support-library AlertDialog. It forwards its three constructors (plain,
 * with a theme resource, and cancelable with a cancel listener) unchanged and adds no behaviour.
 */
package com.brivomex.fashionshow.publicaudience.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

public class EFAlertDialog extends AlertDialog {

    public EFAlertDialog(@NonNull Context context) {
        super(context);
    }

    public EFAlertDialog(@NonNull Context context,  int themeResId) {
        super(context, themeResId);
    }

    public EFAlertDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
