/*
 * Forwards an unread count to the tab library's UnreadMsgUtils so callers can show a badge on a
 * MsgView.
 */
package com.brivomex.fashionshow.publicaudience.utils;

import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;

public class DotViewUtils {

    public static void show(MsgView msgView, int num) {
        UnreadMsgUtils.show(msgView, num);
    }
}
