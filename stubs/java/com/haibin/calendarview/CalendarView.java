// Replacement of CalendarView for this app: a month grid of days built with java.util.Calendar, marking scheme days and the chosen day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private int mWeekStart = java.util.Calendar.MONDAY;
    private boolean mOnlyCurrentMode;
    private boolean mMonthViewScrollable = true;
    private Map<String, Calendar> mSchemeDate = new HashMap<>();
    private Calendar mCurrentDay;
    private Calendar mSelectedCalendar;
    private int mShowYear;
    private int mShowMonth;
    private OnCalendarSelectListener mCalendarSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnRotationListener mRotationListener;
    private GestureDetector mGestureDetector;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurrentDay = create(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH));
        mSelectedCalendar = mCurrentDay;
        mShowYear = mCurrentDay.getYear();
        mShowMonth = mCurrentDay.getMonth();
        // Months change on a horizontal fling that jumps straight to the next or previous month,
        // rather than through the library's paged swipe between month views.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!mMonthViewScrollable || e1 == null || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                if (velocityX < 0) {
                    scrollToNext();
                } else {
                    scrollToPre();
                }
                return true;
            }
        });
        refresh();
    }

    private static Calendar create(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private void refresh() {
        removeAllViews();
        LinearLayout header = addRow();
        for (int i = 0; i < 7; i++) {
            addCell(header, WEEK_NAMES[(mWeekStart - 1 + i) % 7], Color.GRAY);
        }
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        cursor.clear();
        cursor.set(mShowYear, mShowMonth - 1, 1);
        cursor.add(java.util.Calendar.DAY_OF_MONTH, -((cursor.get(java.util.Calendar.DAY_OF_WEEK) - mWeekStart + 7) % 7));
        do {
            LinearLayout row = addRow();
            for (int i = 0; i < 7; i++) {
                addDay(row, create(cursor.get(java.util.Calendar.YEAR), cursor.get(java.util.Calendar.MONTH) + 1, cursor.get(java.util.Calendar.DAY_OF_MONTH)));
                cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        } while (cursor.get(java.util.Calendar.MONTH) + 1 == mShowMonth);
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView addCell(LinearLayout row, String text, int color) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setTextColor(color);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        row.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    private void addDay(LinearLayout row, final Calendar calendar) {
        boolean inMonth = calendar.getMonth() == mShowMonth;
        String key = calendar.toString();
        TextView cell = addCell(row, inMonth || !mOnlyCurrentMode ? String.valueOf(calendar.getDay()) : "", inMonth ? Color.BLACK : Color.LTGRAY);
        // In the default mode, days of the neighbouring months get no click listener here, so
        // unlike the library they cannot be tapped to select that day or move to its month.
        if (!inMonth) {
            return;
        }
        cell.setTag(key);
        if (key.equals(mCurrentDay.toString())) {
            cell.setTextColor(Color.RED);
        }
        if (mSchemeDate.containsKey(key)) {
            cell.setTypeface(Typeface.DEFAULT_BOLD);
            cell.setBackgroundColor(0x3300A0E9);
        }
        if (key.equals(mSelectedCalendar.toString())) {
            cell.setBackgroundColor(0x9900A0E9);
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(calendar, true);
            }
        });
    }

    private void select(Calendar calendar, boolean isClick) {
        mSelectedCalendar = calendar;
        refresh();
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private void showMonth(int year, int month) {
        if (year == mShowYear && month == mShowMonth) {
            return;
        }
        mShowYear = year;
        mShowMonth = month;
        refresh();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    /**
     * smoothScroll is ignored: the month switches at once, with no animation.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        showMonth(year, month);
        select(create(year, month, day), false);
    }

    public void scrollToNext() {
        showMonth(mShowMonth == 12 ? mShowYear + 1 : mShowYear, mShowMonth % 12 + 1);
    }

    public void scrollToPre() {
        showMonth(mShowMonth == 1 ? mShowYear - 1 : mShowYear, mShowMonth == 1 ? 12 : mShowMonth - 1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mRotationListener != null) {
            mRotationListener.setRotation(h, w);
        }
    }

    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        mSchemeDate = schemeDate == null ? new HashMap<String, Calendar>() : schemeDate;
        refresh();
    }

    public void setWeekStarWithSun() {
        mWeekStart = java.util.Calendar.SUNDAY;
        refresh();
    }

    public void setOnlyCurrentMode() {
        mOnlyCurrentMode = true;
        refresh();
    }

    public void setMonthViewScrollable(boolean monthViewScrollable) {
        mMonthViewScrollable = monthViewScrollable;
    }

    public Calendar getSelectedCalendar() {
        return mSelectedCalendar;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnRotationListener(OnRotationListener listener) {
        mRotationListener = listener;
    }

    public interface OnCalendarSelectListener {
        /**
         * Nothing in this stub calls it, since no date range is kept; the library reports taps on
         * days outside its set range through this method.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnRotationListener {
        void setRotation(int expand, int width);
    }
}
