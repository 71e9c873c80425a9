/*
 * A single-line ticker that cycles through a list of strings using a main-thread Handler.
 * setTipList resets to the first entry and restarts the loop. Attaching to and detaching from the
 * window start and stop it, and a click reports whichever entry is currently shown.
 */
package com.brivomex.fashionshow.publicaudience.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 轮播显示的头条文字
 */

public class LooperTextView extends TextView {
    private static final long LOOP_INTERVAL = 3000;

    private final Handler mHandler = new Handler();
    /**
     * A private copy of the tips that is never null, so the click check and the loop can call
     * size() directly.
     */
    private List<String> mTipList = new ArrayList<>();
    private int mCurrentIndex;
    private OnLooperItemClickListener mOnLooperItemClickListener;

    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            // Wraps around: with 3 tips, index 2 goes to 0.
            mCurrentIndex = (mCurrentIndex + 1) % mTipList.size();
            setText(mTipList.get(mCurrentIndex));
            // Reposts itself, so one post keeps the rotation going until it is removed.
            mHandler.postDelayed(this, LOOP_INTERVAL);
        }
    };

    public LooperTextView(Context context) {
        this(context, null);
    }

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnLooperItemClickListener != null && !mTipList.isEmpty()) {
                    mOnLooperItemClickListener.onItemClick(mTipList.get(mCurrentIndex));
                }
            }
        });
    }

    public void setTipList(List<String> tipList) {
        // Copying means later changes to the caller's list do not affect the rotation.
        mTipList = new ArrayList<>(tipList);
        mCurrentIndex = 0;
        setText(mTipList.isEmpty() ? "" : mTipList.get(0));
        startLoop();
    }

    public void setOnLooperItemClickListener(OnLooperItemClickListener listener) {
        mOnLooperItemClickListener = listener;
    }

    private void startLoop() {
        // Removing first keeps at most one task pending, so repeated calls never speed up the
        // rotation.
        mHandler.removeCallbacks(mLoopTask);
        // With zero or one tip there is nothing to rotate, which also keeps the modulo away from
        // an empty list.
        if (mTipList.size() > 1) {
            mHandler.postDelayed(mLoopTask, LOOP_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mLoopTask);
        super.onDetachedFromWindow();
    }

    public interface OnLooperItemClickListener {
        void onItemClick(String str);
    }
}
