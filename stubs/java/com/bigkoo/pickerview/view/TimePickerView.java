// Replacement of Android-PickerView for this app: year/month/day/hour/minute/second wheels kept inside the range; confirming reads the wheels and reports the date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private Calendar date = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        for (int i = 0; i < FIELDS.length; i++) {
            final int field = FIELDS[i];
            wheels[i] = addWheel();
            wheels[i].setVisibility(pickerOptions.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    Calendar changed = (Calendar) date.clone();
                    changed.set(Calendar.DAY_OF_MONTH, 1);
                    changed.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                    if (field != Calendar.DAY_OF_MONTH) {
                        changed.set(Calendar.DAY_OF_MONTH, Math.min(date.get(Calendar.DAY_OF_MONTH), changed.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    setDate(changed);
                }
            });
        }
        setDate(date);
    }

    public void setDate(Calendar calendar) {
        date = (Calendar) calendar.clone();
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        if (start != null && date.before(start)) {
            date = (Calendar) start.clone();
        }
        if (end != null && date.after(end)) {
            date = (Calendar) end.clone();
        }
        for (int i = 0; i < FIELDS.length; i++) {
            int min = date.getActualMinimum(FIELDS[i]);
            int max = date.getActualMaximum(FIELDS[i]);
            if (i == 0) {
                min = start == null ? 1900 : start.get(Calendar.YEAR);
                max = end == null ? 2100 : end.get(Calendar.YEAR);
            } else {
                if (start != null && sameUpTo(date, start, i)) {
                    min = start.get(FIELDS[i]);
                }
                if (end != null && sameUpTo(date, end, i)) {
                    max = end.get(FIELDS[i]);
                }
            }
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            wheels[i].setMinValue(min + offset);
            wheels[i].setMaxValue(max + offset);
            wheels[i].setValue(date.get(FIELDS[i]) + offset);
        }
    }

    private boolean sameUpTo(Calendar a, Calendar b, int count) {
        for (int i = 0; i < count; i++) {
            if (a.get(FIELDS[i]) != b.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void returnData(View v) {
        Calendar chosen = (Calendar) date.clone();
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (FIELDS[i] != Calendar.DAY_OF_MONTH) {
                chosen.set(FIELDS[i], wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        setDate(chosen);
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(date.getTime(), v);
        }
    }
}
