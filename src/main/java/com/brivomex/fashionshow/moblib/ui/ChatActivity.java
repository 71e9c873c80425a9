/*
 * A one-to-one text chat screen. toChat starts it with the peer's chat user id and display name,
 * and onCreate loads that peer's conversation. Each send, resume or matching incoming message
 * reloads the whole list from the conversation. The message listener and the MobHelper
 * registration both last only from onResume to onPause. The static activityInstance points to the
 * latest created screen until that screen is destroyed.
 */
package com.brivomex.fashionshow.moblib.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivomex.fashionshow.baselib.R;
import com.brivomex.fashionshow.moblib.MobHelper;
import com.brivomex.fashionshow.moblib.listener.SimpleEMMessageListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.List;

public class ChatActivity extends AppCompatActivity {
    private static final String EXTRA_USER_ID = "userId";
    private static final String EXTRA_NAME = "name";
    /**
     * Public and static, so other classes can read it; it is set in onCreate and cleared in
     * onDestroy.
     */
    public static ChatActivity activityInstance;
    /**
     * The peer's chat id from the intent; it is the send target, the filter for incoming messages
     * and the key for row alignment.
     */
    public String toChatUsername;
    private EMConversation conversation;
    private MessageAdapter adapter;
    private ListView lvMessages;
    private EditText etContent;

    public static void toChat(Context context, String imUserName, String name) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_USER_ID, imUserName);
        intent.putExtra(EXTRA_NAME, name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moblib_activity_chat);
        activityInstance = this;
        toChatUsername = getIntent().getStringExtra(EXTRA_USER_ID);
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        ((TextView) findViewById(R.id.moblib_tv_chat_title)).setText(getIntent().getStringExtra(EXTRA_NAME));
        lvMessages = findViewById(R.id.moblib_lv_chat_messages);
        etContent = findViewById(R.id.moblib_et_chat_content);
        adapter = new MessageAdapter(this);
        lvMessages.setAdapter(adapter);
        findViewById(R.id.moblib_btn_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTextMessage(etContent.getText().toString());
            }
        });
        refreshMessages();
    }

    private void sendTextMessage(String content) {
        // Only zero-length input is ignored; whitespace-only text is still sent.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
        // The input is cleared right after the message is handed to the chat manager, without
        // waiting for a send result.
        etContent.setText("");
        refreshMessages();
    }

    private void refreshMessages() {
        // Showing the messages marks them all read, including those that arrive while the screen
        // is open.
        conversation.markAllMessagesAsRead();
        adapter.clear();
        // Full reload: the adapter is emptied and refilled from every message the conversation
        // holds, not appended to.
        adapter.addAll(conversation.getAllMessages());
        // Scrolls to the last item, the newest message, e.g. with 5 messages it selects position
        // 4.
        lvMessages.setSelection(adapter.getCount() - 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobHelper.getInstance().pushActivity(this);
        // The listener is added here and removed in onPause, so incoming messages refresh the list
        // only while the screen is in front; this refresh picks up messages that arrived while
        // paused.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refreshMessages();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        MobHelper.getInstance().popActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps an older screen's destruction from clearing a newer screen that has
        // already replaced it.
        if (activityInstance == this) {
            activityInstance = null;
        }
    }

    private EMMessageListener messageListener = new SimpleEMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                // Only messages from the current peer trigger a refresh, and one refresh covers
                // the whole batch, hence the return after the first match.
                if (toChatUsername.equals(message.getFrom())) {
                    // refreshMessages touches views, so it is posted to the UI thread rather than
                    // run in the listener callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshMessages();
                        }
                    });
                    return;
                }
            }
        }
    };

    /**
     * Uses the item layout's TextView, but sets the text and alignment itself rather than relying
     * on the item's toString.
     */
    private class MessageAdapter extends ArrayAdapter<EMMessage> {
        MessageAdapter(Context context) {
            super(context, R.layout.moblib_item_chat_message, R.id.moblib_tv_chat_message);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            EMMessage message = getItem(position);
            TextView tvMessage = view.findViewById(R.id.moblib_tv_chat_message);
            tvMessage.setText(message.getText());
            // A message addressed to the peer was sent by this user and is aligned to the end; all
            // others are aligned to the start.
            tvMessage.setGravity(toChatUsername.equals(message.getTo()) ? Gravity.END : Gravity.START);
            return view;
        }
    }
}
