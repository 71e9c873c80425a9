/*
 * Keeps a swipe-to-refresh container from taking sideways drags away from a horizontally scrolling
 * child. onInterceptTouchEvent records where the finger went down. On each move it compares
 * horizontal and vertical travel against the touch slop. Once a drag counts as horizontal,
 * mIsVpDragger makes every later move in that gesture skip interception, until up, cancel or the
 * next down resets it. All other events go to SwipeRefreshLayout's own handling.
 */
package com.brivomex.fashionshow.publicaudience.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class ViewPagerSwipeRefreshLayout extends SwipeRefreshLayout {

    private float startY;
    private float startX;
    private final int mTouchSlop;
    private boolean mIsVpDragger;

    public ViewPagerSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slop is the scaled distance a finger may travel before movement counts as a drag. It
        // is read once, when the view is built.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;
            // a horizontal drag beyond the touch slop is left to the ViewPager
            case MotionEvent.ACTION_MOVE:
                if (mIsVpDragger) {
                    return false;
                }

                final float eventY = ev.getY();
                final float eventX = ev.getX();
                float xDiff = Math.abs(eventX - startX);
                float yDiff = Math.abs(eventY - startY);
                // With a slop of 8, a move 20 right and 5 down marks the gesture horizontal. A
                // move 20 right and 30 down does not, and super may then start the pull.
                if (xDiff > mTouchSlop && xDiff > yDiff) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
