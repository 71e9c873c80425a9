// Replacement of Android-PickerView for this app: the title bar, wheel container and dialog/overlay shared by the pickers.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    public static final String TAG_SUBMIT = "submit";
    public static final String TAG_CANCEL = "cancel";
    protected PickerOptions mPickerOptions;
    protected Context context;
    protected FrameLayout rootView;
    protected ViewGroup contentContainer;
    protected LinearLayout wheelsLayout;
    private Dialog mDialog;

    public BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        context = pickerOptions.context;
        rootView = new FrameLayout(context);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(pickerOptions.bgColorWheel);
        contentContainer = container;
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(pickerOptions.bgColorTitle);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        // Cancel and confirm labels are fixed here, while the library reads them from the picker
        // options.
        Button cancel = createButton("取消", TAG_CANCEL, pickerOptions.textColorCancel);
        TextView title = new TextView(context);
        title.setText(pickerOptions.textContentTitle);
        title.setTextColor(pickerOptions.textColorTitle);
        title.setGravity(Gravity.CENTER);
        Button submit = createButton("确定", TAG_SUBMIT, pickerOptions.textColorConfirm);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        container.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelsLayout = new LinearLayout(context);
        container.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (pickerOptions.isDialog) {
            mDialog = new Dialog(context);
            mDialog.setContentView(rootView);
        } else {
            rootView.setBackgroundColor(pickerOptions.outSideColor);
            // Any tap outside the sheet dismisses it here, whereas the library does so only when
            // the options make the picker cancelable.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            container.setClickable(true);
        }
    }

    private Button createButton(String text, String tag, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTag(tag);
        button.setTextColor(color);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TAG_SUBMIT.equals(v.getTag())) {
                    returnData(v);
                }
                dismiss();
            }
        });
        return button;
    }

    /**
     * Each wheel is a platform NumberPicker; the library draws its own WheelView with its own
     * styling options.
     */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected abstract void returnData(View v);

    /**
     * Showing and dismissing happen at once here, without the library's in and out animations.
     */
    public void show() {
        if (mDialog != null) {
            mDialog.show();
            return;
        }
        if (rootView.getParent() != null) {
            return;
        }
        ViewGroup decorView = mPickerOptions.decorView;
        if (decorView == null) {
            decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        }
        decorView.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
