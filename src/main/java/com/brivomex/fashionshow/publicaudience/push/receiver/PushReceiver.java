package com.brivomex.fashionshow.publicaudience.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivomex.fashionshow.baselib.utils.GsonUtil;
import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.publicaudience.message.notification.view.activity.NotifyInviteDetailActivity;
import com.brivomex.fashionshow.publicaudience.message.notification.view.activity.NotifyTodoDetailActivity;
import com.brivomex.fashionshow.publicaudience.push.model.NoticeData;
import com.brivomex.fashionshow.publicaudience.splash.view.SplashActivity;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送，消息接收器。
 *
 * @ClassName: PushReceiver
 */
public class PushReceiver extends BroadcastReceiver {

    public static final String TAG = "jpush";

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        // Broadcasts without extras are ignored entirely, before any logging.
        if (bundle == null) {
            return;
        }
        LogUtils.d(TAG, "onReceive - " + intent.getAction());
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            LogUtils.d(TAG, "[MyReceiver] 接收 Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

            LogUtils.d(TAG, "收到了自定义消息。消息内容是：" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

            LogUtils.d(TAG, "收到了通知 " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            // Runs as soon as a notification is delivered, before the user taps it.
            ReceiverManager.getIntance().sendBroadCastReceiver(context, "com.notify.list.update", "com.invite.status.change");
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

            LogUtils.d(TAG, "用户点击打开了通知" + bundle.getString(JPushInterface.EXTRA_EXTRA));
            String payload = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // A tap with no extra JSON cannot be routed, so the app is just opened at its splash
            // screen.
            if (TextUtils.isEmpty(payload)) {
                toRootActivity(context);
                return ;
            }

            // Catches any failure from parsing or from starting an activity, so a bad payload
            // still lands on the splash screen instead of escaping onReceive.
            try {
                handleClickMessage(context,payload);
            }catch (Exception e){
                //数据解析问题，捕获所有情况。
                e.printStackTrace();
                toRootActivity(context);
            }
        } else {
            LogUtils.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 处理 通知消息
     * @param context
     * @param payload
     */
    private void handleClickMessage(Context context, String payload) {

        NoticeData data = GsonUtil.jsonObj(payload, NoticeData.class);
        // A null parse result cannot be routed, so the splash screen opens instead.
        if (data==null) {
            toRootActivity(context);
            return;
        }

        // A notice whose exhibition id differs from this fixed value is dropped silently; unlike
        // the other failures, no screen is opened at all.
        if (!TextUtils.equals("7b7cb5b44b6f40fe8b318bca34738d8d", data.getExhibitionId())) {
            return;
        }

        String type = data.getNoticeType();
        if (TextUtils.isEmpty(type)) {
            toRootActivity(context);
            return;
        }
        Intent intent;
        if (TextUtils.equals( "TODOLIST" , type)) {

            if (TextUtils.isEmpty(data.getTodoTime())) {
                toRootActivity(context);
                return ;
            }

            intent = new Intent(context, NotifyTodoDetailActivity.class);
            intent.putExtra("todoTime", data.getTodoTime());
            // Always true here because the screen is reached from a notification tap.
            intent.putExtra("isUnRead",true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else {

            if(TextUtils.isEmpty(data.getId())){
                toRootActivity(context);
                return;
            }

            String id = data.getId();
            intent = new Intent(context, NotifyInviteDetailActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("isUnRead",true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    private void toRootActivity(Context context) {

        Intent intent = new Intent(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

}
