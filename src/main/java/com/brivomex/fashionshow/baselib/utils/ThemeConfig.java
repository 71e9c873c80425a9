/*
 * Holds the app theme color in a static field that init overrides; until init runs, the parsed hex
 * default is returned.
 */
package com.brivomex.fashionshow.baselib.utils;

import android.graphics.Color;

/** 配置下发的主题色 */
public class ThemeConfig {

    private static int sThemeColor = Color.parseColor("#61399c");

    public static void init(int themeColor) {
        sThemeColor = themeColor;
    }

    public static int getConfigThemeColor() {
        return sThemeColor;
    }
}
