// Stand-in for the Easemob chat service: keeps messages in memory per conversation and hands incoming ones to the listeners.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    /**
     * Empty here, while the SDK loads stored conversations from its local database; this stub only
     * knows messages added during the current run.
     */
    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public EMConversation getConversation(String username) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(username);
            if (conversation == null) {
                conversation = new EMConversation();
                conversations.put(username, conversation);
            }
            return conversation;
        }
    }

    /**
     * Only files the message under its recipient's conversation: nothing goes over a network and
     * no send status is reported.
     */
    public void sendMessage(EMMessage message) {
        getConversation(message.getTo()).addMessage(message, false);
    }

    public int getUnreadMessageCount() {
        int count = 0;
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                count += conversation.getUnreadMsgCount();
            }
        }
        return count;
    }

    public void receiveMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            getConversation(message.getFrom()).addMessage(message, true);
        }
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageReceived(messages);
        }
    }
}
