/*
 * Wraps the chat SDK and the app's MobHelper for the signed-in user: IM credentials are read from
 * the single stored UserInfo row, and profile calls (push nickname, avatar, nickname, message
 * notification) are passed on after a null or empty check. loginOut starts the SDK logout, clears
 * the token and login flag through SharePreferHelper, calls LocalHelper, and reopens MainActivity
 * with a "loginOut" extra.
 */
package com.brivomex.fashionshow.publicaudience.data;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.brivomex.fashionshow.moblib.MobHelper;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.main.view.MainActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.io.ByteArrayOutputStream;

public class MobUserHelper {

    /**
     * 获取 Mob 用户账号
     */
    public static String getUserMobAccount() {
        // The query expects at most one UserInfo row; when there is none, the caller gets an empty
        // string rather than null.
        UserInfo userInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao()
                .queryBuilder().build().unique();
        if (userInfo != null) {
            return userInfo.getImUserName();
        }
        return "";
    }


    public static String getUserMobPwd() {
        UserInfo userInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao()
                .queryBuilder().build().unique();
        if (userInfo != null) {
            return userInfo.getImPassWord();
        }
        return "";
    }


    /**
     * 更新推送昵称
     */
    public static boolean setMobUserName(String name) {
        // Null or empty names are rejected before the SDK is called, and the method reports false.
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // The result is the SDK's own success flag for the nickname update.
        return EMClient.getInstance().pushManager().updatePushNickname(name);
    }


    /**
     * 设置Mob客户端消息提醒
     */

    public static void setMobNitification(boolean b) {
        MobHelper.getInstance().getModel().setSettingMsgNotification(b);
    }

    /**
     * avatar的辅助 setter getter
     */
    public static String setAvatar(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        // The bitmap is encoded to PNG bytes first; the upload result string is returned
        // unchanged, and a null bitmap yields an empty string.
        return MobHelper.getInstance().getUserProfileManager().uploadUserAvatar(bitmap2Bytes(bitmap));
    }

    public static String setAvatar(String url) {
        if (url == null) {
            return "";
        }
        return MobHelper.getInstance().getUserProfileManager().saveUserAvatarLocal(url);
    }

    /**
     * PNG is lossless, so the quality argument of 100 has no effect on the bytes produced.
     */
    private static byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }


    public static void setUserNickName(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            return;
        }
        MobHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(nickName);
    }


    /**
     * 登出
     *
     * @param context 上下文
     */
    public static void loginOut(final Context context) {
        if (context == null) {
            return;
        }
        // Logout is tried with true first; onSuccess and onProgress do nothing.
        MobHelper.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {
                // On error the logout is repeated with false and no callback, so a failing first
                // attempt still ends the SDK session attempt.
                MobHelper.getInstance().logout(false, null);
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
        // The local clearing and the activity start run straight after the logout call and do not
        // wait for its callback.
        SharePreferHelper.loginOut();
        LocalHelper.loginOut();
        Intent in = new Intent(context, MainActivity.class);
        // MainActivity gets the "loginOut" flag so it can tell this entry apart from a normal
        // launch.
        in.putExtra("loginOut", true);
        context.startActivity(in);
    }


}
