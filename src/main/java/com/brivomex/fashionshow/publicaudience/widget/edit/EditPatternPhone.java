/*
 * A TextWatcher that rewrites an EditText's content as a spaced phone number. It groups the first
 * three characters, then fours, and moves the cursor to the end after each rewrite.
 */
package com.brivomex.fashionshow.publicaudience.widget.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditPatternPhone implements TextWatcher {

    private EditText mEditText;

    public EditPatternPhone(EditText editText) {
        this.mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Set before setText so that the onTextChanged call caused by the rewrite itself is skipped
     * and clears the flag, instead of formatting again.
     */
    private boolean mPersonalChange = false;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mEditText == null) {
            return;
        }
        if (mPersonalChange) {
            mPersonalChange = false;
            return;
        }
        mPersonalChange = true;
        String str = "";
        // Existing spaces are stripped and the text is regrouped. For example, 13812345678 becomes
        // 138 1234 5678, and input of three characters or fewer gets no spaces.
        String noneWhiteStr = s.toString().replace(" ", "");

        int i = 0;
        if (3 < noneWhiteStr.length()) {
            str = noneWhiteStr.substring(0, 3) + " ";
            i = 3;
        }
        while (i + 4 < noneWhiteStr.length()) {
            str = str + noneWhiteStr.substring(i, i + 4) + " ";
            i += 4;
        }
        str = str + noneWhiteStr.substring(i, noneWhiteStr.length());
        mEditText.setText(str);
        mEditText.setSelection(str.length());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
