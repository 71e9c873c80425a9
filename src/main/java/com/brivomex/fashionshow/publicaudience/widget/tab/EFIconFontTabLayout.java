/*
 * A bottom navigation row in which each tab shows an icon-font glyph above a title, plus an unread
 * badge. setTabData rebuilds the tab views from EFTabEntity items. updateTabSelection then swaps
 * each icon between its selected and unselected glyph and recolors the icon and title. Clicks
 * select a tab and notify the OnTabSelectListener, and showDot and hideMsg drive the badges by
 * position. Child views are found by fixed indexes, so the view tree built in createTab must keep
 * its shape.
 */
package com.brivomex.fashionshow.publicaudience.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.widget.IconFontTextView;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;

/**
 * @desc 主页底部tab，图标使用字体图标
 */

public class EFIconFontTabLayout extends LinearLayout {
    /**
     * Held by reference and indexed in step with the child views.
     */
    private ArrayList<EFTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Keeps its value across setTabData, so the rebuilt row highlights the same index.
     */
    private int mCurrentTab;
    private int mTextSelectColor;
    private int mTextUnselectColor;
    private OnTabSelectListener mOnTabSelectListener;

    public EFIconFontTabLayout(Context context) {
        this(context, null);
    }

    public EFIconFontTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Default colors come from resources; the setters below override them and restyle at once.
        mTextSelectColor = getResources().getColor(R.color.colorPrimaryDark);
        mTextUnselectColor = getResources().getColor(R.color.tab_text_unselect);
    }

    public void setTabData(ArrayList<EFTabEntity> tabEntities) {
        // The caller's list is stored, not copied, so later edits to it change what
        // updateTabSelection reads.
        mTabEntities = tabEntities;
        removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            addView(createTab(mTabEntities.get(i).getTabTitle(), i), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        updateTabSelection();
    }

    /**
     * Builds a RelativeLayout tab. Child 0 is the column, holding the icon at index 0 and the
     * title at index 1; child 1 is the badge. updateTabSelection and getMsgView depend on these
     * indexes.
     */
    private View createTab(String title, final int position) {
        Context context = getContext();
        int padding = getResources().getDimensionPixelSize(R.dimen.widget_tab_padding);
        LinearLayout column = new LinearLayout(context);
        // The badge's RelativeLayout rules refer to the column by id, so the column needs a
        // generated one.
        column.setId(View.generateViewId());
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setPadding(padding, padding, padding, padding);
        TextView icon = new IconFontTextView(context);
        // Resource dimensions are already in pixels, hence COMPLEX_UNIT_PX.
        icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.widget_tab_icon_text_size));
        column.addView(icon);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.widget_tab_title_text_size));
        column.addView(titleView);

        RelativeLayout tab = new RelativeLayout(context);
        RelativeLayout.LayoutParams columnParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        columnParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(column, columnParams);
        MsgView msgView = new MsgView(context);
        msgView.setBackgroundColor(getResources().getColor(R.color.widget_tab_dot));
        msgView.setIsRadiusHalfHeight(true);
        // The badge starts hidden until showDot displays it.
        msgView.setVisibility(GONE);
        RelativeLayout.LayoutParams msgParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        msgParams.addRule(RelativeLayout.ALIGN_TOP, column.getId());
        // Together with ALIGN_TOP, this puts the badge at the column's top-right corner.
        msgParams.addRule(RelativeLayout.RIGHT_OF, column.getId());
        tab.addView(msgView, msgParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new tab is selected before the listener is told; tapping the current tab
                // reports a reselect instead.
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mOnTabSelectListener != null) {
                        mOnTabSelectListener.onTabSelect(position);
                    }
                } else if (mOnTabSelectListener != null) {
                    mOnTabSelectListener.onTabReselect(position);
                }
            }
        });
        return tab;
    }

    private void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            // Entity i matches child i because setTabData builds one tab per entity.
            EFTabEntity entity = mTabEntities.get(i);
            boolean selected = i == mCurrentTab;
            LinearLayout column = (LinearLayout) ((RelativeLayout) getChildAt(i)).getChildAt(0);
            TextView icon = (TextView) column.getChildAt(0);
            TextView title = (TextView) column.getChildAt(1);
            // Icons are glyph text, so a change of selection swaps text rather than drawables.
            icon.setText(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            icon.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            title.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
        }
    }

    /**
     * Does not notify the listener; only clicks do.
     */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mOnTabSelectListener = listener;
    }

    public void setTextSelectColor(int textSelectColor) {
        mTextSelectColor = textSelectColor;
        updateTabSelection();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        mTextUnselectColor = textUnselectColor;
        updateTabSelection();
    }

    /**
     * Out-of-range positions are ignored; for a valid position, the tab's badge is passed to
     * UnreadMsgUtils.show with a count of 0.
     */
    public void showDot(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        UnreadMsgUtils.show(getMsgView(position), 0);
    }

    public void hideMsg(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        getMsgView(position).setVisibility(GONE);
    }

    private MsgView getMsgView(int position) {
        // Index 1 is the badge that createTab added.
        return (MsgView) ((RelativeLayout) getChildAt(position)).getChildAt(1);
    }
}
