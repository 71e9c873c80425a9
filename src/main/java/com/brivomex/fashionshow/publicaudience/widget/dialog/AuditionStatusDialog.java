/*
 * Shows one app-wide dialog for the user's audition status. getInstance returns a single, lazily
 * created object. show dismisses any dialog still showing, then posts the build to the activity's
 * decor view. There, initWidget binds the inflated views into fields, and resetUIStyle picks the
 * image, tip text, button text and click action from the status. The fields are rebound on every
 * show, so they always point at the latest inflated layout, and mDialog is replaced by the newly
 * created dialog.
 */
package com.brivomex.fashionshow.publicaudience.widget.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.data.UserHelper;
import com.brivomex.fashionshow.publicaudience.utils.ExitListenerImpl;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class AuditionStatusDialog {

    /**
     * Holder idiom: the JVM initialises the nested class, and so the instance, on the first
     * getInstance call. Class initialisation guarantees one instance even if several threads make
     * that first call at once.
     */
    private static class Instance {
        private final static AuditionStatusDialog instance = new AuditionStatusDialog();
    }

    public static AuditionStatusDialog getInstance() {
        return Instance.instance;
    }

    private AlertDialog mDialog;
    private AutoFrameLayout mFrameConfirmRoot;

    private ImageView mImageHeader;

    private TextView mTextApproveTips;
    private TextView mTextDisApproveTips;

    private TextView mTextConfirmButton;

    /**
     * The width is fixed when the singleton is built, scaled by AutoUtils from the design size
     * 570. show applies it to each dialog window.
     */
    private int mDialogWidth = AutoUtils.getPercentWidthSize(570);

    private AuditionStatusDialog() {
    }

    public void show(Activity activity, String status) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // A null activity only dismisses the old dialog and shows nothing new.
        if (activity == null) {
            return;
        }
        // Posting runs the build later on the UI thread, after the current message, instead of
        // inside the caller's stack.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View root = LayoutInflater.from(activity).inflate(R.layout.dialog_auditing_status, null);
                initWidget(root);
                resetUIStyle(activity,status);
                builder.setView(root);
                builder.setCancelable(false);
                mDialog = builder.create();
                mDialog.show();
                if (mDialog.getWindow() != null) {
                    // The width is applied after show(), once the dialog's window exists, and only
                    // if there is a window.
                    mDialog.getWindow().setLayout(mDialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        });
    }


    private void initWidget(View view) {
        AutoUtils.auto(view);
        mImageHeader = view.findViewById(R.id.dialog_iv_user_status_header);
        mTextApproveTips = view.findViewById(R.id.dialog_tv_user_approve_tips);
        mTextDisApproveTips = view.findViewById(R.id.dialog_tv_user_disapprove_tips);
        mFrameConfirmRoot = view.findViewById(R.id.dialog_fl_user_status_confirm);
        mTextConfirmButton = view.findViewById(R.id.dialog_tv_user_status_button);
    }

    /**
     * The UserHelper checks run in order and the first match wins. A status that matches none
     * leaves the layout's default content and sets no click listener on the confirm frame.
     */
    private void resetUIStyle(Activity activity, String status) {
        if (UserHelper.isUserStatusPending(status)) {
            mImageHeader.setImageResource(R.drawable.shenhezhong_img);
            mTextApproveTips.setVisibility(View.VISIBLE);
            mTextDisApproveTips.setVisibility(View.GONE);
            mTextConfirmButton.setText(activity.getResources().getString(R.string.user_status_pending_button));
            // This reads mDialog at click time, so it dismisses whichever dialog the singleton
            // holds then.
            mFrameConfirmRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            });
        } else if (UserHelper.isUserStatusDisApprove(status)) {
            mImageHeader.setImageResource(R.drawable.weishenhe_img);
            mTextApproveTips.setVisibility(View.GONE);
            mTextDisApproveTips.setVisibility(View.VISIBLE);
            mTextDisApproveTips.setText(activity.getResources().getString(R.string.user_status_disapprove_tips));
            mTextConfirmButton.setText(activity.getResources().getString(R.string.user_status_disapprove_button));
            // In the disapproved case the click also ends the session through ExitListenerImpl,
            // using this activity.
            mFrameConfirmRoot.setOnClickListener(new OnUserStatusDisapproveListener(mDialog, activity));
        } else if (UserHelper.isUserStatusApprove(status)) {
            mImageHeader.setImageResource(R.drawable.yishenhe_img);
            mTextApproveTips.setVisibility(View.GONE);
            mTextDisApproveTips.setVisibility(View.VISIBLE);
            mTextConfirmButton.setText(activity.getResources().getString(R.string.user_status_disapprove_button));
            mTextDisApproveTips.setText(activity.getResources().getString(R.string.user_status_approve_tips));
            mFrameConfirmRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            });
        }
    }


    /**
     * On click, dismisses the dialog it was constructed with, if that is non-null. It then calls
     * ExitListenerImpl.onExit with the stored activity, always in that order.
     */
    public static class OnUserStatusDisapproveListener implements View.OnClickListener {

        private Activity context;
        private AlertDialog dialog;

        public OnUserStatusDisapproveListener(AlertDialog dialog, Activity context) {
            this.context = context;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (dialog != null) {
                dialog.dismiss();
            }
            new ExitListenerImpl().onExit(context);
        }
    }
}
