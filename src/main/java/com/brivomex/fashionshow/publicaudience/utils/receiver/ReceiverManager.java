/*
 * Wraps LocalBroadcastManager in a process-wide singleton for in-app broadcasts. Receivers
 * register for a set of action strings. Senders fire one intent per action, optionally carrying a
 * thread-tag extra. Each register or send call obtains the LocalBroadcastManager from the
 * application context and stores it in a field that unRegisterReceiver depends on.
 */
package com.brivomex.fashionshow.publicaudience.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

public class ReceiverManager {

    /**
     * Extra key holding a non-empty threadTag, so a receiver can read back the tag the sender
     * passed.
     */
    public static final String THREAD_TAG = "threadTag";

    private static ReceiverManager receiverManager;
    private LocalBroadcastManager manager;

    /**
     * Lazily creates the single instance; synchronized so that concurrent first calls cannot build
     * two.
     */
    public static synchronized ReceiverManager getIntance(){
        if(receiverManager == null){
            receiverManager = new ReceiverManager();
        }
        return receiverManager;
    }

    /**
     * 注册广播
     * @param context
     * @param actions
     */
    public void registerReceiver(Context context, BroadcastReceiver mReceiver, String... actions) {
        if(actions == null || actions.length == 0){
            return;
        }
        manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        IntentFilter filter = new IntentFilter();
        for(String action : actions){
            filter.addAction(action);
        }
        manager.registerReceiver(mReceiver, filter);
    }

    /**
     * Precondition: registerReceiver or sendBroadCastReceiver has already run, because manager is
     * assigned only there and is null before that.
     */
    public void unRegisterReceiver(BroadcastReceiver mReceiver) {
        manager.unregisterReceiver(mReceiver);
    }

    /**
     * 发送广播
     * @param actions
     */
    public void sendBroadCastReceiver(Context context, String... actions){
        sendBroadCastReceiver(null, context, actions);

    }

    /**
     * 发送广播
     * @param actions
     */
    public void sendBroadCastReceiver(String threadTag, Context context, String... actions){
        if(actions == null || actions.length == 0){
            return;
        }
        manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        for(String action : actions){
            // Null or empty entries are skipped and the rest are still sent; for example, actions
            // ("a", "", "b") send two intents.
            if (!TextUtils.isEmpty(action)) {
                Intent mIntent = new Intent(action);
                if (!TextUtils.isEmpty(threadTag )) {
                    mIntent.putExtra(THREAD_TAG, threadTag);
                }
                manager.sendBroadcast(mIntent);
            }
        }

    }
}
