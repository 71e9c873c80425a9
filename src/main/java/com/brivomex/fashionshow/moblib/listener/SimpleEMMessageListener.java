/*
 * Empty bodies for the message callbacks, so subclasses override only what they need;
 * ChatActivity's listener overrides just onMessageReceived.
 */
package com.brivomex.fashionshow.moblib.listener;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

public class SimpleEMMessageListener implements EMMessageListener {
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
    }
}
