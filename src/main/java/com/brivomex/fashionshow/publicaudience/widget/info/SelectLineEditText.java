/*
 * Builds a labelled row whose value is chosen outside the row. The caller registers a click
 * listener on the whole row, and after a choice calls setContentAndId to show the text and store
 * an id that getContentId later returns. setData fills in the label, hint, required marker and row
 * height from a PsnInfo. isRequire and getErrorTips need that info to be set first.
 */
package com.brivomex.fashionshow.publicaudience.widget.info;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.widget.EFEditTextWatcher;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.config.model.MinePageModel;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class SelectLineEditText extends AutoFrameLayout implements IDynamicEditListener {
    private Context mContext;
    private View mBottomLine;
    private TextView mTextLabel;
    private TextView mTextRequire;
    private TextView mTextContent;
    private MinePageModel.PsnInfo mInfo;

    private AutoRelativeLayout mRootView;
    /**
     * This holds the id of the chosen item. It stays null until setContentAndId or setContentId
     * runs.
     */
    private String mSelectId;

    public SelectLineEditText(Context context) {
        this(context, null);
    }

    public SelectLineEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectLineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View parent = LayoutInflater.from(mContext).inflate(R.layout.view_select_edit, this, true);
        initView(parent);
    }


    private void initView(View parent) {
        mTextRequire = (TextView) parent.findViewById(R.id.tv_single_edit_require);
        mTextLabel = (TextView) parent.findViewById(R.id.tv_mine_info_label);
        mTextContent = (TextView) parent.findViewById(R.id.tv_mine_info_select);
        mRootView = (AutoRelativeLayout) parent.findViewById(R.id.name_layout);
        mBottomLine = parent.findViewById(R.id.view_bottom_line);
        // The watcher fires on programmatic setText, because this TextView is filled only by
        // setData and the content setters.
        mTextContent.addTextChangedListener(new EFEditTextWatcher(mTextContent));
    }

    /**
     * 设置下滑线visible
     */
    public void showBottomLine(boolean show) {
        mBottomLine.setVisibility(show ? VISIBLE : GONE);
    }


    public void setData(MinePageModel.PsnInfo psnInfo) {
        setData(psnInfo, null);
    }

    public void setData(MinePageModel.PsnInfo psnInfo, CharSequence content) {
        if (psnInfo == null) {
            return;
        }
        mInfo = psnInfo;
        mTextLabel.setText(mInfo.name);
        mTextContent.setHint(mInfo.placeholder);
        // Null or empty content keeps whatever text is already shown.
        if (!TextUtils.isEmpty(content)) {
            mTextContent.setText(content);
        }
        // INVISIBLE keeps the marker's space, so the label keeps its position.
        mTextRequire.setVisibility(mInfo.required ? VISIBLE : INVISIBLE);
        if (mInfo.height > 0) {
            LayoutParams layoutParams = (LayoutParams) mRootView.getLayoutParams();
            // The model height is halved with truncating division before the dp conversion. Unlike
            // the email row, gravity is left unchanged.
            layoutParams.height = AppUtil.dip2px(mContext, mInfo.height / 2);
            mRootView.setLayoutParams(layoutParams);
        }
    }

    public void setOnViewClickListener(OnClickListener onClickListener) {
        // The listener goes on the whole row rather than the text, so a tap anywhere on the row
        // triggers it.
        mRootView.setOnClickListener(onClickListener);
    }

    public void setContent(String content) {
        // This shows the text and also resets the stored id to "".
        setContentAndId(content, "");
    }

    public void setContentAndId(String content, String contentId) {
        if (mTextContent != null) {
            // A null content shows as empty text.
            mTextContent.setText(content == null ? "" : content);
        }
        mSelectId = contentId;
    }


    /**
     * Only the id changes here and the shown text stays, so text and id can disagree until
     * setContentAndId runs.
     */
    public void setContentId(String contentId) {
        mSelectId = contentId;
    }

    @Override
    public String getContent() {
        // Returned untrimmed, unlike the email field.
        return mTextContent.getText().toString();
    }

    @Override
    public String getContentId() {
        return mSelectId;
    }

    @Override
    public boolean isRequire() {
        return mInfo.required;
    }

    @Override
    public String getErrorTips() {
        // The placeholder serves as the error message. An empty one gives a select prompt joined
        // to the field name.
        return TextUtils.isEmpty(mInfo.placeholder) ? "请选择" + mInfo.name : mInfo.placeholder;
    }

    @Override
    public String getkeyWord() {
        // Guarded, so this returns "" before setData has stored an info.
        return mInfo == null ? "" : mInfo.keyWord;
    }
}
