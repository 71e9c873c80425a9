/*
 * Builds a labelled email input row from an inflated layout. setData fills in the label, hint,
 * optional starting text, required marker and row height from a PsnInfo, and the
 * IDynamicEditListener getters then report that field's values to a form. The constructor inflates
 * and binds all views before any other method runs. isRequire and getErrorTips read mInfo
 * directly, so setData must first store a non-null PsnInfo.
 */
package com.brivomex.fashionshow.publicaudience.widget.info;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.widget.EFEditTextWatcher;
import com.brivomex.fashionshow.baselib.widget.EFEmailEditView;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.config.model.MinePageModel;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class EmailEditText extends AutoFrameLayout implements IDynamicEditListener {
    private Context mContext;
    private View mBottomLine;
    private TextView mTextRequire;
    private TextView mTextLabel;
    private EFEmailEditView mEditContent;
    private MinePageModel.PsnInfo mInfo;
    private AutoRelativeLayout mRootView;

    public EmailEditText(Context context) {
        this(context, null);
    }

    public EmailEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmailEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // With attachToRoot true, inflate returns this frame itself, so the lookups in initView
        // search the newly added children.
        View parent = LayoutInflater.from(mContext).inflate(R.layout.view_email_edit, this, true);
        initView(parent);
    }


    private void initView(View parent) {
        mTextRequire = (TextView) parent.findViewById(R.id.tv_single_edit_require);
        mTextLabel = (TextView) parent.findViewById(R.id.tv_mine_info_label);
        mEditContent = (EFEmailEditView) parent.findViewById(R.id.et_mine_info_content);
        mRootView = (AutoRelativeLayout) parent.findViewById(R.id.email_name_layout);
        mBottomLine = parent.findViewById(R.id.view_bottom_line);
        mEditContent.addTextChangedListener(new EFEditTextWatcher(mEditContent));
        // A BitmapDrawable with no bitmap draws nothing, which leaves the suggestion dropdown
        // without a visible background.
        mEditContent.setDropDownBackgroundDrawable(new BitmapDrawable());
        int width = AppUtil.getScreenWidth(getContext());
        // The offset is the screen width minus 212dp. For example, if dip2px gives 636 for 212 on
        // a 1080-pixel screen, the dropdown shifts 444 pixels right.
        int dropOffset = width - AppUtil.dip2px(getContext(), 212);
        Log.d("liu", "横向偏移:" + dropOffset);
        mEditContent.setDropDownHorizontalOffset(dropOffset);
        mEditContent.setDropDownVerticalOffset(0);
    }

    /**
     * 设置下滑线visible
     */
    public void showBottomLine(boolean show) {
        // GONE also frees the line's space, so hiding it shortens the row.
        mBottomLine.setVisibility(show ? VISIBLE : GONE);
    }


    public void setData(MinePageModel.PsnInfo psnInfo) {
        setData(psnInfo, null);
    }

    public void setData(MinePageModel.PsnInfo psnInfo, String content) {
        if (psnInfo == null) {
            return;
        }
        mInfo = psnInfo;
        mTextLabel.setText(mInfo.name);
        mEditContent.setHint(mInfo.placeholder);
        // Null or empty content leaves the current text untouched, so setData(psnInfo) never
        // clears earlier input.
        if (!TextUtils.isEmpty(content)) {
            mEditContent.setText(content);
        }
        // INVISIBLE keeps the marker's space, so the label does not shift when the field is
        // optional.
        mTextRequire.setVisibility(mInfo.required ? VISIBLE : INVISIBLE);
        if (mInfo.height > 0) {
            LayoutParams layoutParams = (LayoutParams) mRootView.getLayoutParams();
            // The model height is halved before the dp conversion, and the division truncates: 99
            // becomes 49dp. A zero or negative height leaves the layout's own height in place.
            layoutParams.height = AppUtil.dip2px(mContext, mInfo.height / 2);

            //垂直居中、靠右
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            mRootView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public String getContent() {
        String content = mEditContent.getText().toString();
        // isEmpty also covers null. Whitespace-only input trims to "".
        return TextUtils.isEmpty(content) ? "" : content.trim();
    }

    public void setUnEditEnable() {
        if (mEditContent != null) {
            mEditContent.setEnabled(false);
        }
    }

    public void addTextChange() {
        mEditContent.addTextChange();
    }

    @Override
    public boolean isRequire() {
        return mInfo.required;
    }

    @Override
    public String getErrorTips() {
        // The placeholder doubles as the error message. Only when it is empty is a fixed prompt
        // joined to the field name.
        return TextUtils.isEmpty(mInfo.placeholder) ? "请输入" + mInfo.name : mInfo.placeholder;
    }

    @Override
    public String getkeyWord() {
        // Unlike isRequire, this is guarded and returns "" before setData has stored an info.
        return mInfo == null ? "" : mInfo.keyWord;
    }

    @Override
    public String getContentId() {
        // This field has no selection id, so it always reports an empty string.
        return "";
    }
}
