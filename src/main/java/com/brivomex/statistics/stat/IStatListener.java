/*
 * Contract for statistics sinks: lifecycle resume and pause, page start and end paired by page id,
 * events with optional string params, and user sign-in and sign-off.
 */
package com.brivomex.statistics.stat;

import android.content.Context;

import java.util.Map;

/** 数据统计接口 */
public interface IStatListener {

    void onResume(Context context);

    void onPause(Context context);

    void onPageStart(String pageId);

    void onPageEnd(String pageId);

    void onEvent(Context context, String eventId);

    void onEvent(Context context, String eventId, Map<String, String> params);

    void onUserSignIn(String userId);

    void onUserSignOff();
}
