// Replacement of Android-PickerView for this app: up to three linked option wheels; confirming reports the chosen positions.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        for (int i = 0; i < wheels.length; i++) {
            final int level = i;
            wheels[i] = addWheel();
            if (i == wheels.length - 1) {
                break;
            }
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Moving a wheel always resets the wheels after it to their first item; the
                    // library by default keeps their current positions, clamped to the new lists.
                    refreshFrom(level + 1, 0, 0);
                }
            });
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        int[] select = mPickerOptions.selectOptions;
        setSelectOptions(select[0], select[1], select[2]);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.selectOptions = new int[]{option1, option2, option3};
        setItems(wheels[0], options1Items, option1);
        refreshFrom(1, option2, option3);
    }

    private void refreshFrom(int level, int option2, int option3) {
        int o1 = wheels[0].getValue();
        if (level <= 1) {
            setItems(wheels[1], options2Items == null || o1 >= options2Items.size() ? null : options2Items.get(o1), option2);
        }
        int o2 = wheels[1].getValue();
        List<List<T>> thirdLists = options3Items == null || o1 >= options3Items.size() ? null : options3Items.get(o1);
        setItems(wheels[2], thirdLists == null || o2 >= thirdLists.size() ? null : thirdLists.get(o2), option3);
    }

    private void setItems(NumberPicker wheel, List<T> items, int selected) {
        wheel.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) {
            // Labels come from String.valueOf alone; the library first uses an item's picker text
            // when the item implements IPickerViewData.
            values[i] = String.valueOf(items.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        wheel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null && options1Items != null && !options1Items.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
        }
    }
}
