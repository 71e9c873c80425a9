/*
 * Single-line form field: the constructor inflates a label, a required marker, an input and a
 * bottom line, and setData fills them from a MinePageModel.PsnInfo and keeps that info. The
 * IDynamicEditListener getters read the kept info back for the required flag, error text and
 * keyword. isRequire and getErrorTips expect setData to have run with non-null info first.
 */
package com.brivomex.fashionshow.publicaudience.widget.info;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.widget.EFEditTextWatcher;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.config.model.MinePageModel;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * @desc 单行输入框
 */

public class SingleLineEditText extends AutoFrameLayout implements IDynamicEditListener {
    private Context mContext;
    private TextView mTextLabel;
    private EditText mEditContent;
    private TextView mTextRequire;
    private AutoRelativeLayout mRootView;
    private MinePageModel.PsnInfo mInfo;

    private View mBottomLine;

    public SingleLineEditText(Context context) {
        this(context, null);
    }

    public SingleLineEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleLineEditText(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;
        View root = LayoutInflater.from(context).inflate(R.layout.view_single_edit, this, true);
        initView(root);
    }

    private void initView(View root) {
        mTextRequire = (TextView) root.findViewById(R.id.tv_single_edit_require);
        mTextLabel = (TextView) root.findViewById(R.id.tv_mine_info_label);
        mEditContent = (EditText) root.findViewById(R.id.et_mine_info_content);
        mRootView = (AutoRelativeLayout) root.findViewById(R.id.name_layout);
        mBottomLine = root.findViewById(R.id.view_bottom_line);
        mEditContent.addTextChangedListener(new EFEditTextWatcher(mEditContent));
    }

    public void showBottomLine(boolean isShow) {
        mBottomLine.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setData(MinePageModel.PsnInfo info) {
        setData(info, null);
    }

    /**
     * A null info returns early and leaves the previous info and views unchanged; a null or empty
     * content leaves the current input text in place.
     */
    public void setData(MinePageModel.PsnInfo info, String content) {
        if (info == null) {
            return;
        }

        this.mInfo = info;
        mTextLabel.setText(mInfo.name);
        mEditContent.setHint(mInfo.placeholder);
        if (!TextUtils.isEmpty(content)) {
            mEditContent.setText(content);
        }
        // INVISIBLE rather than GONE keeps the marker's space, so the label does not shift between
        // required and optional fields.
        mTextRequire.setVisibility(mInfo.required ? VISIBLE : INVISIBLE);
        // A positive height sets the row to half of it in dp, e.g. 88 gives 44 dp before dip2px
        // converts it to pixels, and places the row right-aligned and vertically centered; zero or
        // less keeps the layout's own height.
        if (mInfo.height > 0) {
            LayoutParams params = (LayoutParams) mRootView.getLayoutParams();
            params.height = AppUtil.dip2px(mContext, mInfo.height / 2);
            params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            mRootView.setLayoutParams(params);
        }
    }

    @Override
    public String getContent() {
        String content = mEditContent.getText().toString();
        // Empty input gives an empty string; otherwise surrounding spaces are trimmed, so input of
        // only spaces also gives an empty string.
        return TextUtils.isEmpty(content) ? "" : content.trim();
    }

    public void setUnEditEnable(){
        if (mEditContent != null){
            mEditContent.setEnabled(false);
        }
    }

    @Override
    public boolean isRequire() {
        return mInfo.required;
    }

    @Override
    public String getErrorTips() {
        // When the placeholder is empty, the message is the fixed prompt prefix followed by the
        // field name.
        return !TextUtils.isEmpty(mInfo.placeholder) ? mInfo.placeholder : ("请输入" + mInfo.name);
    }

    @Override
    public String getkeyWord() {
        // Returns an empty string if setData has not stored any info yet.
        return mInfo == null ? "" : mInfo.keyWord;
    }

    @Override
    public String getContentId() {
        return "";
    }

}
