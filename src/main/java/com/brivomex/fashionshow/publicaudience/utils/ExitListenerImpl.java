/*
 * Logs the user out from the exit dialog. It clears stored login and user data, then restarts the
 * app at the login screen as a fresh task.
 */
package com.brivomex.fashionshow.publicaudience.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brivomex.fashionshow.publicaudience.account.view.LoginActivity;
import com.brivomex.fashionshow.publicaudience.data.LocalHelper;
import com.brivomex.fashionshow.publicaudience.data.SharePreferHelper;
import com.brivomex.fashionshow.publicaudience.data.UserHelper;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.push.PushUtils;
import com.brivomex.fashionshow.publicaudience.widget.dialog.ExitDialog;

/**
 * 退出登录: 清理登录信息并回到登录页
 */
public class ExitListenerImpl implements ExitDialog.OnExitListener {

    @Override
    public void onExit(Activity activity) {
        // Clearing runs before the login screen is started, so that screen opens with the stored
        // login already removed.
        clearInfo(activity);
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("exhid", "7b7cb5b44b6f40fe8b318bca34738d8d");
        // NEW_TASK together with CLEAR_TASK drops every existing activity in the task, so Back
        // from the login screen cannot return to the logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Clears preference and local login state, releases the in-memory user holder, deletes every
     * stored user row through GreenDao, and removes the push alias for this context.
     */
    public void clearInfo(Context context) {
        SharePreferHelper.loginOut();
        LocalHelper.loginOut();
        LocalHelper.clearUserInfo();
        UserHelper.getInstance().release();
        GreenDaoManager.getInstance().getSession().getUserInfoDao().deleteAll();
        PushUtils.removeAlias(context);
    }
}
