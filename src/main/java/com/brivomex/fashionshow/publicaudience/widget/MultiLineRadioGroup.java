/*
 * Lays RadioButtons out left to right, wraps them onto new rows, and keeps at most one checked.
 * Buttons are added through append, and each button's check listener clears the others before
 * notifying the group listener. Measuring and layout share arrangeChildren, which applies the same
 * row-wrapping rules once to compute the height and once to place the children.
 */
package com.brivomex.fashionshow.publicaudience.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.brivomex.fashionshow.publicaudience.R;

/**
 * @desc 多行排列的单选组，放不下时自动换行
 */

public class MultiLineRadioGroup extends ViewGroup {
    /**
     * Gap in pixels, used both between buttons on a row and between rows.
     */
    private int mSpacing;
    private OnCheckedChangedListener mOnCheckedChangedListener;

    public MultiLineRadioGroup(Context context) {
        this(context, null);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = getResources().getDimensionPixelSize(R.dimen.widget_radio_group_spacing);
    }

    public void append(String text) {
        RadioButton button = new RadioButton(getContext());
        button.setText(text);
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Unchecking the others fires their own listeners with false first, so the
                    // group listener sees the old item's uncheck before the new item's check.
                    for (int i = 0; i < getChildCount(); i++) {
                        if (getChildAt(i) != buttonView) {
                            ((RadioButton) getChildAt(i)).setChecked(false);
                        }
                    }
                }
                if (mOnCheckedChangedListener != null) {
                    mOnCheckedChangedListener.onItemChecked(MultiLineRadioGroup.this, indexOfChild(buttonView), isChecked);
                }
            }
        });
        addView(button);
    }

    /**
     * Out-of-range positions are ignored, because getChildAt returns null for them.
     */
    public void setItemChecked(int position) {
        View child = getChildAt(position);
        if (child != null) {
            ((RadioButton) child).setChecked(true);
        }
    }

    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        mOnCheckedChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, every button fits on one row.
        int lineWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : width - getPaddingLeft() - getPaddingRight();
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int height = arrangeChildren(lineWidth, false) + getPaddingTop() + getPaddingBottom();
        // The width is always the size the parent gives; the height is the wrapped content height,
        // resolved against the parent's height limits.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrangeChildren(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * Returns the total content height and places children only when layout is true. For example,
     * with lineWidth 300, spacing 10 and three 120 px buttons, the first goes at x 0 and the
     * second at 130. The third would end at 380, so it starts a new row at y = row height + 10.
     */
    private int arrangeChildren(int lineWidth, boolean layout) {
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The x > 0 check keeps a button wider than the row on a row of its own instead of
            // wrapping it again.
            if (x > 0 && x + childWidth > lineWidth) {
                x = 0;
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            if (layout) {
                int left = getPaddingLeft() + x;
                int top = getPaddingTop() + y;
                child.layout(left, top, left + childWidth, top + childHeight);
            }
            x += childWidth + mSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // An empty group gives 0.
        return y + lineHeight;
    }

    public interface OnCheckedChangedListener {
        void onItemChecked(MultiLineRadioGroup parent, int position, boolean isChecked);
    }
}
