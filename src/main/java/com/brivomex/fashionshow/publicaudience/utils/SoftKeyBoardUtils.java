/*
 * Hides the soft keyboard for an activity.
 */
package com.brivomex.fashionshow.publicaudience.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyBoardUtils {

    public static void hide(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view's window token is used; it belongs to the same
        // window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and then nothing happens.
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
