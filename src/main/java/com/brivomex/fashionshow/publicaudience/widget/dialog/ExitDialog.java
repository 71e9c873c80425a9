/*
 * Shows one shared, non-cancelable notice with a single button to log in again. show is
 * synchronized. It returns early while a dialog is still showing over an activity that is not
 * finishing; otherwise it builds a fresh dialog for the given activity. mDialog and mActivity
 * track the current dialog and are cleared when it is dismissed.
 */
package com.brivomex.fashionshow.publicaudience.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class ExitDialog {

    public interface OnExitListener {
        void onExit(Activity activity);
    }

    private static class Instance {
        private final static ExitDialog instance = new ExitDialog();
    }

    public static ExitDialog getInstance() {
        return Instance.instance;
    }

    private ExitDialog() {
    }

    private AlertDialog mDialog;

    private Activity mActivity;

    public synchronized void show(Activity activity, OnExitListener listener) {
        if (mDialog != null && mDialog.isShowing() && mActivity != null && !mActivity.isFinishing()) {
            return;
        }
        mActivity = activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("提示");
        builder.setMessage("您的帐号，长时间未登录或在另外的设备上登录");
        builder.setCancelable(false);
        builder.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The listener receives the activity passed to this show call and may be null.
                if (listener != null) {
                    listener.onExit(activity);
                }
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the state only if the dismissed dialog is still the current one, so
                // dismissing an older dialog cannot wipe a newer one. It locks the same monitor as
                // show.
                synchronized (ExitDialog.this) {
                    if (mDialog == dialog) {
                        mDialog = null;
                        mActivity = null;
                    }
                }
            }
        });
        mDialog = builder.show();
    }
}
