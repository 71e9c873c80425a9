/*
 * A ViewPager that ignores swipes: it neither intercepts nor consumes touch events, so pages
 * change only through setCurrentItem, while touches still reach each page's own views.
 */
package com.brivomex.fashionshow.publicaudience.main.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * @desc 禁止手势滑动的ViewPager，只能通过setCurrentItem切换
 */

public class NoScrollViewPager extends ViewPager {
    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
