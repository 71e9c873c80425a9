/*
 * Turns a fragment's resume, pause and show/hide callbacks into paired onPageStart/onPageEnd calls
 * on the shared statistics listener. mHidden keeps a resume of a hidden fragment from starting a
 * page, and mStarted drops repeated starts or ends, so each visible stretch is timed once.
 */
package com.brivomex.statistics.helper;

import com.brivomex.statistics.EFStatManager;

/** 以 show/hide 切换的 Fragment 的页面统计：可见时开始，不可见时结束 */
public class StatSwitchFragmentHelper {

    private final String mPageId;
    private boolean mHidden;
    private boolean mStarted;

    public StatSwitchFragmentHelper(String pageId) {
        mPageId = pageId;
    }

    public void onResume() {
        if (!mHidden) {
            start();
        }
    }

    public void onPause() {
        end();
    }

    public void onHiddenChanged(boolean hidden) {
        mHidden = hidden;
        if (hidden) {
            end();
        } else {
            start();
        }
    }

    private void start() {
        if (!mStarted) {
            mStarted = true;
            EFStatManager.getInstance().getStat().onPageStart(mPageId);
        }
    }

    private void end() {
        if (mStarted) {
            mStarted = false;
            EFStatManager.getInstance().getStat().onPageEnd(mPageId);
        }
    }
}
