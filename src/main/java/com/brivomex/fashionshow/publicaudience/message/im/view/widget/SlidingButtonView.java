/*
 * Horizontally scrolling list row whose first inner child is stretched to the view's own width, so
 * whatever follows it starts off-screen to the right. Down and move events are reported to the
 * listener. On release, the row snaps either fully open, showing the hidden part, or back to
 * closed, depending on how far it was dragged.
 */
package com.brivomex.fashionshow.publicaudience.message.im.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/** 左滑露出删除按钮的列表行：内容占满一屏宽，松手时按滑过一半与否展开或收回按钮 */
public class SlidingButtonView extends HorizontalScrollView {

    private IonSlidingButtonListener mListener;

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is forced before super.onMeasure so that this measure pass already uses it.
        // This applies only when the single child is a ViewGroup with at least one child.
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup row = (ViewGroup) getChildAt(0);
            if (row.getChildCount() > 0) {
                row.getChildAt(0).getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            // The listener is told, then the event falls through to normal scrolling.
            case MotionEvent.ACTION_MOVE:
                if (mListener != null) {
                    mListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The scroll view handles the release first; the snap below then overrides any
                // fling it started.
                super.onTouchEvent(ev);
                // The hidden part is the inner row's width minus the visible width. For example,
                // 1280 minus 1080 gives 200; a scrollX of 100 or more opens the row to 200, less
                // closes it. When nothing is hidden, the result is 0 and the row always closes.
                int buttonWidth = getChildCount() > 0 ? getChildAt(0).getWidth() - getWidth() : 0;
                if (buttonWidth > 0 && getScrollX() >= buttonWidth / 2) {
                    smoothScrollTo(buttonWidth, 0);
                    if (mListener != null) {
                        mListener.onMenuIsOpen(this);
                    }
                } else {
                    smoothScrollTo(0, 0);
                }
                // The release is consumed here, and onMenuIsOpen fires only when snapping open.
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }
}
