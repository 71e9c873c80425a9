/*
 * Saves a chat contact's nickname and avatar in shared preferences under keys built from that
 * contact's IM user name.
 */
package com.brivomex.fashionshow.publicaudience.data;

import android.text.TextUtils;

import com.brivomex.fashionshow.baselib.BaseApp;
import com.brivomex.fashionshow.baselib.data.local.shareprefer.SharePreferenceUtil;

public class EFDBHelper {

    private static final String KEY_IM_NICK = "im_conversation_nick_";
    private static final String KEY_IM_AVATAR = "im_conversation_avatar_";

    /**
     * Writes two entries, for example "im_conversation_nick_" + name and "im_conversation_avatar_"
     * + name. An empty or null name returns early, so no entry with only the prefix as its key is
     * ever written.
     */
    public static void updateOrInsertIMConversation(String avatar, String nickName, String imUserName) {
        if (TextUtils.isEmpty(imUserName)) {
            return;
        }
        SharePreferenceUtil.setParam(BaseApp.getInstance(), KEY_IM_NICK + imUserName, nickName);
        SharePreferenceUtil.setParam(BaseApp.getInstance(), KEY_IM_AVATAR + imUserName, avatar);
    }
}
