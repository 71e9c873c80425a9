/*
 * Loads the icon typeface once per process and shares it across every instance through a static
 * field.
 */
package com.brivomex.fashionshow.publicaudience.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * @desc 使用assets中字体图标的TextView，缺少字体文件时使用默认字体
 */

public class IconFontTextView extends TextView {
    private static final String ICON_FONT_PATH = "iconfont.ttf";
    /**
     * Cached across instances; the fallback is cached too, so a missing asset is not retried.
     */
    private static Typeface sIconFont;

    public IconFontTextView(Context context) {
        this(context, null);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getIconFont(context));
    }

    private static Typeface getIconFont(Context context) {
        if (sIconFont == null) {
            try {
                // createFromAsset throws a RuntimeException when the asset cannot be loaded, which
                // sends control to the default typeface.
                sIconFont = Typeface.createFromAsset(context.getAssets(), ICON_FONT_PATH);
            } catch (RuntimeException e) {
                sIconFont = Typeface.DEFAULT;
            }
        }
        return sIconFont;
    }
}
