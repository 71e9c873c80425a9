/*
 * Base activity that the app's screens extend. From creation to destruction it listens for a
 * custom force-offline broadcast and answers it with a blocking dialog. While started it also
 * listens, through ReceiverManager, for four login-out actions and asks the application to show
 * its exit dialog unless the screen is a splash or login screen. On resume and pause it resets the
 * EaseUI notifier and reports the screen to StatHelper.
 */
package com.brivomex.fashionshow.publicaudience.base;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivomex.fashionshow.baselib.base.BaseActivity;
import com.brivomex.fashionshow.baselib.utils.StatusBarUtils;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.account.view.LoginActivity;
import com.brivomex.fashionshow.publicaudience.splash.view.SplashActivity;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;
import com.brivomex.fashionshow.publicaudience.utils.stat.StatHelper;
import com.hyphenate.easeui.EaseUI;

public class EFBaseActivity extends BaseActivity {

    /**
     * The same four actions are checked again one by one in mReceiver, so a new action must be
     * added in both places.
     */
    private static final String[] ACTION_LOGIN_OUT = {"account_removed",
            "conflict",
            "kicked_by_change_password",
            "kicked_by_another_device"};
    /**
     * Registered in onCreate and unregistered in onDestroy, so it stays active even while the
     * activity is stopped; the null check there covers a failed creation.
     */
    private ForceOffLineReceiver mOffLinReceiver;
    /**
     * Read by mReceiver to find out which concrete screen received the login-out action.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        registOffLineReceiver();
        mContext = this;
    }

    /**
     * The toolbar shows the back drawable with an empty title, and its navigation click only
     * finishes this activity.
     */
    protected void initCommonToolbar() {
        initToolbar(R.drawable.back, "", true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void registOffLineReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Every broadcast carrying this action opens the dialog, no matter what extras it holds.
        intentFilter.addAction("com.brivomex.fashionshow.audience.FORCE_OFFLINE");
        mOffLinReceiver = new ForceOffLineReceiver();
        registerReceiver(mOffLinReceiver, intentFilter);
    }

    public int getConfigThemeColor() {
        return ThemeConfig.getConfigThemeColor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOffLinReceiver != null) {
            unregisterReceiver(mOffLinReceiver);
        }
    }

    //下线广播
    static class ForceOffLineReceiver extends BroadcastReceiver {

        /**
         * The dialog is built on the receiver's context, which is the registering activity, so it
         * appears over that screen.
         */
        @Override
        public void onReceive(final Context context, Intent intent) {
            // Not cancelable, so back or an outside touch cannot dismiss it; the positive button
            // is the only way out.
            new AlertDialog.Builder(context).setTitle("\u4e0b\u7ebf\u901a\u77e5").setMessage("\u60a8\u7684\u8d26\u53f7\u5728\u53e6\u4e00\u53f0\u8bbe\u5907\u767b\u5f55,\u60a8\u88ab\u8feb\u4e0b\u7ebf,\u8bf7\u91cd\u65b0\u767b\u5f55\uff01")
                    .setCancelable(false)
                    .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onUserOffLine(context);
                        }
                    }).show();
        }

        private void onUserOffLine(Context context) {
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so only visible activities react, and the
        // exit dialog is not requested once for each activity in the back stack.
        ReceiverManager.getIntance().registerReceiver(this, mReceiver, ACTION_LOGIN_OUT);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ReceiverManager.getIntance().unRegisterReceiver(mReceiver);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any action outside these four is ignored.
            if (TextUtils.equals("conflict", intent.getAction()) ||
                    TextUtils.equals("kicked_by_change_password", intent.getAction()) ||
                    TextUtils.equals("kicked_by_another_device", intent.getAction()) ||
                    TextUtils.equals("account_removed", intent.getAction())) {

                if (mContext == null) {
                    return;
                }
                // Splash and login screens never trigger the exit dialog.
                if (mContext instanceof SplashActivity ||
                        mContext instanceof LoginActivity) {
                    return;
                }

                // The dialog is owned by the application object, not by this activity.
                App.getApp().showExitDialog();
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        EaseUI instance = EaseUI.getInstance();
        // Both the EaseUI instance and its notifier are checked for null before the reset.
        if (instance != null && instance.getNotifier() != null) {
            instance.getNotifier().reset();
        }

        // Paired with StatHelper.onPause in onPause, so every resume is matched by a pause report.
        StatHelper.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatHelper.onPause(this);
    }
}
