/*
 * A row of equal-width text tabs. The selected tab is drawn inverted in the theme color, and
 * selection is forwarded to a FragmentChangeManager. setTabData builds the tabs and the manager;
 * after that, clicks and setCurrentTab update the styles and ask the manager for the fragment at
 * that index.
 */
package com.brivomex.fashionshow.publicaudience.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.widget.tab.FragmentChangeManager;

import java.util.ArrayList;

/**
 * @desc 分段选择tab，切换时显示对应fragment
 */

public class SegmentTabLayout extends LinearLayout {
    private int mCurrentTab;
    private FragmentChangeManager mFragmentChangeManager;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(String[] titles, FragmentActivity fa, int containerViewId, ArrayList<Fragment> fragments) {
        // Each call replaces any previous manager with a new one.
        mFragmentChangeManager = new FragmentChangeManager(fa.getSupportFragmentManager(), containerViewId, fragments);
        removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.widget_tab_padding);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            final int position = i;
            // The position is captured per tab, and clicking the tab that is already selected does
            // nothing.
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                    }
                }
            });
            // Zero width with weight 1 splits the row evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Only restyles with tab 0 selected; setFragments is not called here, and only
        // setCurrentTab forwards a selection to the manager.
        mCurrentTab = 0;
        updateTabStyles();
    }

    /**
     * Does no range check and no same-tab check; the styles update before the fragment switch.
     */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabStyles();
        if (mFragmentChangeManager != null) {
            mFragmentChangeManager.setFragments(currentTab);
        }
    }

    private void updateTabStyles() {
        // The theme color is read on every restyle, so a changed color shows on the next
        // selection.
        int themeColor = ThemeConfig.getConfigThemeColor();
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            // The selected tab gets white text on a theme-color fill; the others get theme-colored
            // text on a transparent background.
            tab.setTextColor(selected ? Color.WHITE : themeColor);
            tab.setBackgroundColor(selected ? themeColor : Color.TRANSPARENT);
        }
    }
}
