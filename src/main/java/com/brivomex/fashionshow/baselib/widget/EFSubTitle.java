/*
 * A horizontal row inflated from ef_view_sub_title that holds a title, a tips text and an action
 * text. Setters return this so calls can be chained. Each tips or action setter also makes its
 * view visible, so those views appear once configured, while the title setters change no
 * visibility. Null strings become empty text. The getters expose the three TextViews for anything
 * the setters don't cover.
 */
package com.brivomex.fashionshow.baselib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivomex.fashionshow.baselib.R;

/**
 * 带动作的自定义副标题
 */
public class EFSubTitle extends LinearLayout {
    private TextView mTextTitle;
    private TextView mTextTitleAction;
    private TextView mTextTitleTips;

    public EFSubTitle(Context context) {
        this(context, null);
    }

    public EFSubTitle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EFSubTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        // Inflating with this as parent puts the children straight into the row, so the lookups
        // below must come after it.
        View.inflate(context, R.layout.ef_view_sub_title, this);
        mTextTitle = (TextView) findViewById(R.id.ef_tv_base_subtitle_name);
        mTextTitleTips = (TextView) findViewById(R.id.ef_tv_base_subtitle_tips);
        mTextTitleAction = (TextView) findViewById(R.id.ef_tv_base_subtitle_action);
    }

    /**
     * 副标题
     *
     * @param title 内容
     */
    public EFSubTitle setTitle(String title) {
        // A null title becomes an empty string before display.
        if (null == title) title = "";
        mTextTitle.setText(title);
        return this;
    }

    /**
     * 副标题内容颜色color
     *
     * @param color 颜色
     */
    public EFSubTitle setTitleColor(@ColorInt int color) {
        mTextTitle.setTextColor(color);
        return this;
    }

    /**
     * 副标题提示文字
     */
    public EFSubTitle setTitleTips(String tips) {
        // Any tips call makes the tips view visible, even with null or empty text; nothing in this
        // class hides it again.
        mTextTitleTips.setVisibility(View.VISIBLE);
        if (null == tips) tips = "";
        mTextTitleTips.setText(tips);
        return this;
    }

    /**
     * 副标题提示文字color
     */
    public EFSubTitle setTitleTipsColor(@ColorInt int color) {
        mTextTitleTips.setVisibility(View.VISIBLE);
        mTextTitleTips.setTextColor(color);
        return this;
    }

    /**
     * 动作内容
     *
     * @param actionTitle 动作内容
     */
    public EFSubTitle setTitleAction(String actionTitle) {
        mTextTitleAction.setVisibility(View.VISIBLE);
        if (null == actionTitle) actionTitle = "";
        mTextTitleAction.setText(actionTitle);
        return this;
    }

    /**
     * 动作图标
     *
     * @param resIcon icon
     */
    public EFSubTitle setTitleActionIcon(final int resIcon) {
        mTextTitleAction.setVisibility(View.VISIBLE);
        // The icon is drawn above the action text. setBounds is needed because
        // setCompoundDrawables uses the drawable's current bounds, unlike the WithIntrinsicBounds
        // variant; here the bounds are its minimum size.
        Drawable drawable = ContextCompat.getDrawable(getContext(), resIcon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTextTitleAction.setCompoundDrawables(null, drawable, null, null);
        return this;
    }

    /**
     * 动作颜色color
     *
     * @param color 颜色
     */
    public EFSubTitle setTitleActionTips(final int color) {
        // Sets the action text colour and also makes the action view visible.
        mTextTitleAction.setTextColor(color);
        mTextTitleAction.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 相应动作点击事件
     *
     * @param actionListener 事件
     */
    public EFSubTitle setTitleActionListener(OnClickListener actionListener) {
        // A null listener is ignored and an earlier one stays attached; to clear it, use
        // getTextTitleAction().setOnClickListener(null).
        if (null != actionListener) {
            mTextTitleAction.setOnClickListener(actionListener);
        }
        return this;
    }

    public TextView getTextTitle() {
        return mTextTitle;
    }

    public TextView getTextTitleAction() {
        return mTextTitleAction;
    }

    public TextView getTextTitleTips() {
        return mTextTitleTips;
    }
}
