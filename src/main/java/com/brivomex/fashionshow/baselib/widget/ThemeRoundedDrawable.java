/*
 * A GradientDrawable filled with the configured theme color and one corner radius for all corners;
 * the color is read once, at construction.
 */
package com.brivomex.fashionshow.baselib.widget;

import android.graphics.drawable.GradientDrawable;

import com.brivomex.fashionshow.baselib.utils.ThemeConfig;

/**
 * 主题色圆角背景
 */
public class ThemeRoundedDrawable extends GradientDrawable {

    public ThemeRoundedDrawable(float radius) {
        setColor(ThemeConfig.getConfigThemeColor());
        setCornerRadius(radius);
    }
}
