// Replacement of AutoLayout (com.zhy.autolayout) written for this app: scales sizes from a 1080x1920 design to the screen.
package com.zhy.autolayout.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils {

    /**
     * The design size is fixed here, while the library reads it from the app manifest's meta-data.
     */
    private static final int DESIGN_WIDTH = 1080;
    private static final int DESIGN_HEIGHT = 1920;

    public static int getPercentWidthSize(int val) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) ((long) val * Math.min(metrics.widthPixels, metrics.heightPixels) / DESIGN_WIDTH);
    }

    public static int getPercentHeightSize(int val) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) ((long) val * Math.max(metrics.widthPixels, metrics.heightPixels) / DESIGN_HEIGHT);
    }

    /**
     * Calling this twice on one view scales it twice, unlike the library, which tags a view once
     * it is scaled and then skips it.
     */
    public static void auto(View view) {
        view.setPadding(getPercentWidthSize(view.getPaddingLeft()), getPercentHeightSize(view.getPaddingTop()),
                getPercentWidthSize(view.getPaddingRight()), getPercentHeightSize(view.getPaddingBottom()));
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) {
                params.width = getPercentWidthSize(params.width);
            }
            if (params.height > 0) {
                params.height = getPercentHeightSize(params.height);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.setMargins(getPercentWidthSize(margins.leftMargin), getPercentHeightSize(margins.topMargin),
                        getPercentWidthSize(margins.rightMargin), getPercentHeightSize(margins.bottomMargin));
            }
            view.setLayoutParams(params);
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPercentWidthSize((int) textView.getTextSize()));
        }
    }
}
