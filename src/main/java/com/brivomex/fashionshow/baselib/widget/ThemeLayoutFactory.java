/*
 * LayoutInflater factory that hands view creation to AppCompat and then colors tagged views with
 * ThemeConfig's color. A theme_text tag sets the text color, on TextViews only, and a theme_bg tag
 * sets the background. The factory must be installed on the inflater before inflation, and
 * ThemeConfig.init has to run before layouts inflate, because the color is read when each view is
 * created.
 */
package com.brivomex.fashionshow.baselib.widget;

import android.content.Context;
import android.support.v7.app.AppCompatDelegate;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivomex.fashionshow.baselib.utils.ThemeConfig;

/**
 * 布局工厂：由AppCompat创建View，并给 android:tag="theme_text" / "theme_bg" 的View 着主题色
 */
public class ThemeLayoutFactory implements LayoutInflater.Factory2 {
    public static final String TAG_THEME_TEXT = "theme_text";
    public static final String TAG_THEME_BG = "theme_bg";

    private final AppCompatDelegate mDelegate;

    public ThemeLayoutFactory(AppCompatDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // The delegate may return null for tags it does not handle, which lets the inflater create
        // the view itself; such views are not themed.
        View view = mDelegate.createView(parent, name, context, attrs);
        if (view != null) {
            Object tag = view.getTag();
            // A theme_text tag on a view that is not a TextView has no effect.
            if (TAG_THEME_TEXT.equals(tag) && view instanceof TextView) {
                ((TextView) view).setTextColor(ThemeConfig.getConfigThemeColor());
            } else if (TAG_THEME_BG.equals(tag)) {
                view.setBackgroundColor(ThemeConfig.getConfigThemeColor());
            }
        }
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The variant without a parent reuses the same logic with a null parent.
        return onCreateView(null, name, context, attrs);
    }
}
