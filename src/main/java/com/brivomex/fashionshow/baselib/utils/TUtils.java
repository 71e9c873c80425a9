/*
 * Shows short toasts through one static Toast and cancels the previous toast first, so rapid calls
 * replace messages rather than queue them; a null context is ignored.
 */
package com.brivomex.fashionshow.baselib.utils;

import android.content.Context;
import android.widget.Toast;

public class TUtils {

    private static Toast sToast;

    public static void showToast(Context context, String message) {
        if (context == null) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
