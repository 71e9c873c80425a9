/*
 * Lays out up to getMaxCount image views in a grid of fixed-size cells separated by mSpacing.
 * setAdapter reuses existing children where the adapter returns them, adds or replaces the rest,
 * trims any extras, and wires each child to the image click listener with its index. onMeasure
 * picks the column count and cell size, and onLayout reuses them, so layout depends on a measure
 * pass having run. Subclasses can change the maximum count, the column rule and the cell size.
 */
package com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.brivomex.fashionshow.publicaudience.R;

import java.util.ArrayList;
import java.util.List;

/** 九宫格图片：最多九张，按列排开，单元格尺寸由子类决定 */
public class NineGridView extends ViewGroup {

    protected int mSpacing;
    private OnImageClickListener mListener;
    private int mColumns;
    private int mCellWidth;
    private int mCellHeight;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = getResources().getDimensionPixelSize(R.dimen.circle_grid_spacing);
    }

    public void setAdapter(NineGridAdapter<?> adapter) {
        // A null adapter gives a count of zero, which removes all children. Counts above the
        // maximum are cut, so 12 items show 9.
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), getMaxCount());
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            // The child currently at i is offered for reuse. A different view replaces it in the
            // same slot.
            View view = adapter.getView(i, old);
            if (view != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(view, i);
            }
            final int position = i;
            // The listener is reattached on every call, reused views included, so the reported
            // index always matches the slot.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onImageClick(position, v);
                    }
                }
            });
        }
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
        requestLayout();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mListener = listener;
    }

    public List<View> getImageViews() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            views.add(getChildAt(i));
        }
        return views;
    }

    protected int getMaxCount() {
        return 9;
    }

    protected int getColumnCount(int count, int width) {
        // Four images form a 2x2 square; any other count uses three columns.
        return count == 4 ? 2 : 3;
    }

    protected int getCellWidth(int count) {
        return getResources().getDimensionPixelSize(R.dimen.circle_nine_cell);
    }

    protected int getCellHeight(int count) {
        return getCellWidth(count);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Columns never exceed the child count and never drop below one: 2 images give min(2, 3) =
        // 2 columns.
        mColumns = Math.max(1, Math.min(count, getColumnCount(count, width)));
        mCellWidth = getCellWidth(count);
        mCellHeight = getCellHeight(count);
        // Ceiling division: 5 images in 3 columns give (5 + 2) / 3 = 2 rows.
        int rows = (count + mColumns - 1) / mColumns;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(mCellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mCellHeight, MeasureSpec.EXACTLY));
        }
        // Cells plus the gaps between them plus padding. For example, 3 columns of 100 px with 10
        // px spacing and no padding give 320 px.
        int contentWidth = mColumns * mCellWidth + (mColumns - 1) * mSpacing + getPaddingLeft() + getPaddingRight();
        int contentHeight = rows * mCellHeight + (rows - 1) * mSpacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Fills row by row: with 3 columns, child 4 goes to column 1 of row 1.
            int left = getPaddingLeft() + (i % mColumns) * (mCellWidth + mSpacing);
            int top = getPaddingTop() + (i / mColumns) * (mCellHeight + mSpacing);
            getChildAt(i).layout(left, top, left + mCellWidth, top + mCellHeight);
        }
    }

    public interface NineGridAdapter<T> {
        int getCount();

        T getItem(int position);

        View getView(int position, View convertView);
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }
}
