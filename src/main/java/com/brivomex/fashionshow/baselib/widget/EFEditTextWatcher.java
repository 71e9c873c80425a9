/*
 * Switches a TextView between a normal and a bold default typeface according to whether the edited
 * text is empty. Register it with addTextChangedListener; only afterTextChanged does work,
 * checking the content after each edit and updating the target.
 */
package com.brivomex.fashionshow.baselib.widget;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

public class EFEditTextWatcher implements TextWatcher {
    private TextView mTextTarget;

    public EFEditTextWatcher(TextView textTarget) {
        mTextTarget = textTarget;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (mTextTarget == null) {
            return;
        }
        if (editable != null) {
            int typeStyle = Typeface.NORMAL;
            // A target with no typeface counts as NORMAL, so empty text on such a view causes no
            // call.
            if (mTextTarget.getTypeface() != null) {
                typeStyle = mTextTarget.getTypeface().getStyle();
            }
            if (TextUtils.isEmpty(editable.toString())) {
                // The typeface is replaced only when the style differs, so repeated edits in the
                // same state cost no extra setTypeface.
                if (typeStyle != Typeface.NORMAL) {
                    mTextTarget.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            } else {
                if (typeStyle != Typeface.BOLD) {
                    mTextTarget.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        }
    }

}
