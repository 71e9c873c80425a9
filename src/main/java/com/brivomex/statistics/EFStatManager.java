/*
 * Writes app statistics to the debug log: one eagerly created EFStatManager hands out a single
 * IStatListener that logs resume, pause, page and event calls through LogUtils under the EFStat
 * tag. Page durations come from pairing onPageStart and onPageEnd for one page id. Resume, pause
 * and event lines also show the user id kept from the last sign-in.
 */
package com.brivomex.statistics;

import android.content.Context;
import android.os.SystemClock;

import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.statistics.stat.IStatListener;

import java.util.HashMap;
import java.util.Map;

/** 应用内数据统计：页面时长与事件写入日志 */
public class EFStatManager {

    private static final String TAG = "EFStat";
    private static final EFStatManager INSTANCE = new EFStatManager();
    private final IStatListener mStat = new LogStatListener();

    public static EFStatManager getInstance() {
        return INSTANCE;
    }

    public IStatListener getStat() {
        return mStat;
    }

    private static class LogStatListener implements IStatListener {

        /**
         * Keyed by page id, with elapsedRealtime values, which never go backwards and include deep
         * sleep; a repeated start for one id replaces the earlier time.
         */
        private final Map<String, Long> mPageStartTimes = new HashMap<>();
        private String mUserId = "";

        @Override
        public void onResume(Context context) {
            LogUtils.d(TAG, "resume " + context.getClass().getName() + " user=" + mUserId);
        }

        @Override
        public void onPause(Context context) {
            LogUtils.d(TAG, "pause " + context.getClass().getName() + " user=" + mUserId);
        }

        @Override
        public synchronized void onPageStart(String pageId) {
            mPageStartTimes.put(pageId, SystemClock.elapsedRealtime());
            LogUtils.d(TAG, "page start " + pageId);
        }

        @Override
        public synchronized void onPageEnd(String pageId) {
            Long start = mPageStartTimes.remove(pageId);
            // A start at 10,000 ms and an end at 12,500 ms logs 2500ms; an end with no pending
            // start, such as a second end for the same page, logs 0 because remove already cleared
            // the entry.
            long duration = start == null ? 0 : SystemClock.elapsedRealtime() - start;
            LogUtils.d(TAG, "page end " + pageId + " duration=" + duration + "ms");
        }

        @Override
        public void onEvent(Context context, String eventId) {
            onEvent(context, eventId, new HashMap<String, String>());
        }

        @Override
        public void onEvent(Context context, String eventId, Map<String, String> params) {
            LogUtils.d(TAG, "event " + eventId + " user=" + mUserId + " " + params);
        }

        @Override
        public void onUserSignIn(String userId) {
            mUserId = userId == null ? "" : userId;
            LogUtils.d(TAG, "sign in " + mUserId);
        }

        @Override
        public void onUserSignOff() {
            LogUtils.d(TAG, "sign off " + mUserId);
            mUserId = "";
        }
    }
}
