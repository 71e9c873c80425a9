/*
 * A RecyclerView that asks its listener once per gesture, on ACTION_DOWN, whether the touch may go
 * through. The answer is stored in mSwallowTouch and reused for every later event of that gesture,
 * so a gesture is either consumed whole or dispatched normally from start to end.
 */
package com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** 触摸列表前先询问监听者，返回false时本次手势被吞掉（如先收起评论框） */
public class PreTouchRecyclerView extends RecyclerView {

    private OnPreTouchListener mPreTouchListener;
    private boolean mSwallowTouch;

    public PreTouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreTouchListener(OnPreTouchListener listener) {
        mPreTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // With no listener set, nothing is ever swallowed.
            mSwallowTouch = mPreTouchListener != null && !mPreTouchListener.onPreTouch();
        }
        return mSwallowTouch || super.dispatchTouchEvent(ev);
    }

    public interface OnPreTouchListener {
        boolean onPreTouch();
    }
}
