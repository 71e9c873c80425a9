/*
 * A text view that starts hidden, shows a message on errorHint and hides itself again after three
 * seconds.
 */
package com.brivomex.fashionshow.publicaudience.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brivomex.fashionshow.publicaudience.R;

/**
 * @desc 登录错误提示，显示一段时间后自动隐藏
 */

public class ErrorHintView extends TextView {
    private static final long HIDE_DELAY = 3000;

    private final Runnable mHideTask = new Runnable() {
        @Override
        public void run() {
            // INVISIBLE rather than GONE keeps the view's space, so the surrounding layout does
            // not jump.
            setVisibility(INVISIBLE);
        }
    };

    public ErrorHintView(Context context) {
        this(context, null);
    }

    public ErrorHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(getResources().getColor(R.color.widget_error_hint_text));
        setVisibility(INVISIBLE);
    }

    public void errorHint(String message) {
        setText(message);
        setVisibility(VISIBLE);
        // Dropping the pending hide restarts the countdown, so a second error shown after 2 s
        // stays for a full 3 s.
        removeCallbacks(mHideTask);
        postDelayed(mHideTask, HIDE_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending hide so it does not run after the view leaves the window.
        removeCallbacks(mHideTask);
        super.onDetachedFromWindow();
    }
}
