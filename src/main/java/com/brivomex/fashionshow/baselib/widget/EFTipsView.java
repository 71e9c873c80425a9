/*
 * A vertical layout inflated from ef_view_tips that shows one tip text. The text comes from the
 * ef_tip_content XML attribute at construction and can be replaced later with setContentText.
 */
package com.brivomex.fashionshow.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.brivomex.fashionshow.baselib.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * description：提示文字的自定义View
 */
public class EFTipsView extends AutoLinearLayout {

    /**
     * 内容
     */
    private TextView mTextContent;
    private String mContent;

    public EFTipsView(Context context) {
        this(context, null);
    }

    public EFTipsView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public EFTipsView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        // The attribute is read before init because init uses mContent, and the TypedArray is
        // recycled right after the read.
        TypedArray ta = context.obtainStyledAttributes(attr, R.styleable.EFTipsView);
        if (null != ta) {
            mContent = ta.getString(R.styleable.EFTipsView_ef_tip_content);
            ta.recycle();
        }
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        View.inflate(context, R.layout.ef_view_tips, this);
        mTextContent = (TextView) findViewById(R.id.tv_tips_content);
        // An empty or missing attribute leaves the layout's own text in place.
        if (!TextUtils.isEmpty(mContent)) {
            mTextContent.setText(mContent);
        }
    }

    public void setContentText(CharSequence content) {
        // Unlike the XML path, this sets the text even when it is empty.
        mTextContent.setText(content);
    }

}
