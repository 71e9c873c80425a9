// Stand-in for the Easemob chat service: the nickname shown in push notifications of the signed-in user.
package com.hyphenate.chat;

import android.text.TextUtils;

public class EMPushManager {
    private String pushNickname;

    public boolean updatePushNickname(String nickname) {
        if (TextUtils.isEmpty(nickname) || !EMClient.getInstance().isLoggedInBefore()) {
            return false;
        }
        pushNickname = nickname;
        return true;
    }
}
