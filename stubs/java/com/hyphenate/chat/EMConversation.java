// Stand-in for the Easemob chat service: the messages kept with one other user and how many of them are unread.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final List<EMMessage> messages = new ArrayList<>();
    private int unreadMsgCount;

    synchronized void addMessage(EMMessage message, boolean unread) {
        messages.add(message);
        if (unread) {
            unreadMsgCount++;
        }
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    /**
     * Only the count is zeroed here; Easemob also marks each message as read.
     */
    public synchronized void markAllMessagesAsRead() {
        unreadMsgCount = 0;
    }
}
