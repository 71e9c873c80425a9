/*
 * Keeps the chat user's notification setting, nick and avatar in shared preferences through
 * SharePreferenceUtil. It uses the application context from BaseApp, so callers need no Context.
 * Each value has its own fixed key, and UserProfileManager reads and writes nick and avatar
 * through this class.
 */
package com.brivomex.fashionshow.moblib.model;

import com.brivomex.fashionshow.baselib.BaseApp;
import com.brivomex.fashionshow.baselib.data.local.shareprefer.SharePreferenceUtil;

public class MobModel {
    private static final String KEY_MSG_NOTIFICATION = "mob_setting_msg_notification";
    private static final String KEY_CURRENT_USER_NICK = "mob_current_user_nick";
    private static final String KEY_CURRENT_USER_AVATAR = "mob_current_user_avatar";

    public void setSettingMsgNotification(boolean paramBoolean) {
        SharePreferenceUtil.setParam(BaseApp.getInstance(), KEY_MSG_NOTIFICATION, paramBoolean);
    }

    public void setCurrentUserNick(String nick) {
        SharePreferenceUtil.setParam(BaseApp.getInstance(), KEY_CURRENT_USER_NICK, nick);
    }

    public String getCurrentUserNick() {
        // Returns null when no nick has been saved, because null is the default passed to
        // getParam.
        return (String) SharePreferenceUtil.getParam(BaseApp.getInstance(), KEY_CURRENT_USER_NICK, null);
    }

    public void setCurrentUserAvatar(String avatar) {
        SharePreferenceUtil.setParam(BaseApp.getInstance(), KEY_CURRENT_USER_AVATAR, avatar);
    }

    /**
     * Removes only the nick and avatar, so the notification setting survives a logout.
     */
    public void clearCurrentUser() {
        SharePreferenceUtil.remove(BaseApp.getInstance(), KEY_CURRENT_USER_NICK);
        SharePreferenceUtil.remove(BaseApp.getInstance(), KEY_CURRENT_USER_AVATAR);
    }
}
