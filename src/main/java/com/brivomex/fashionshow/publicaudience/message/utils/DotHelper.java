/*
 * Static unread counters. The IM count is read live from the EMClient chat manager, and the notice
 * count is a process-wide value that callers set.
 */
package com.brivomex.fashionshow.publicaudience.message.utils;

import com.hyphenate.chat.EMClient;

public class DotHelper {

    /**
     * Starts at 0 in each process and holds only what setNoticeUnReadNum last stored.
     */
    private static int sNoticeUnReadNum;

    public static int getIMUnReadNum() {
        // Before any login, the chat manager is not queried and 0 is returned.
        if (!EMClient.getInstance().isLoggedInBefore()) {
            return 0;
        }
        return EMClient.getInstance().chatManager().getUnreadMessageCount();
    }

    public static int getNoticeUnReadNum() {
        return sNoticeUnReadNum;
    }

    public static void setNoticeUnReadNum(int num) {
        sNoticeUnReadNum = num;
    }
}
