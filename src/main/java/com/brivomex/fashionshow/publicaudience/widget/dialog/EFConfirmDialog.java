/*
 * A confirmation dialog built on BaseConfirmDialog. It names its layout through layoutId and binds
 * the title, content, cancel and confirm views in initView. Callers set it up with chained setters
 * that return this. setTitle and setContent write straight into the bound views, so initView must
 * have run first. The listener setters only store callbacks, which are read at click time.
 */
package com.brivomex.fashionshow.publicaudience.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivomex.fashionshow.baselib.widget.BaseConfirmDialog;
import com.brivomex.fashionshow.publicaudience.R;

public class EFConfirmDialog extends BaseConfirmDialog {

    public interface OnDialogClickListener {
        void onItemClick(View view);
    }

    private OnDialogClickListener mCancelListener;
    private OnDialogClickListener mConfirmListener;

    private TextView mTextCancel;
    private TextView mTextConfirm;
    private TextView mTextTitle;
    private TextView mTextContent;

    public EFConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public int layoutId() {
        return R.layout.dialog_notify_invite_select;
    }

    @Override
    public void initView(View view) {
        mTextCancel = view.findViewById(R.id.tv_notice_detail_refuse);
        mTextConfirm = view.findViewById(R.id.tv_notice_detail_agree);
        mTextTitle = view.findViewById(R.id.tv_dialog_title);
        mTextContent = view.findViewById(R.id.tv_dialog_content);
        // Cancel always dismisses the dialog first, then notifies the optional listener.
        mTextCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dimiss();
                if (mCancelListener != null) {
                    mCancelListener.onItemClick(v);
                }
            }
        });

        // Confirm does not dismiss. A confirm listener must close the dialog itself if needed, and
        // with no listener set the click does nothing visible.
        mTextConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmListener != null) {
                    mConfirmListener.onItemClick(v);
                }
            }
        });
    }

    public EFConfirmDialog setTitle(String str) {
        // Null or empty input clears the title to an empty string instead of keeping older text.
        // setContent handles the content the same way.
        if (!TextUtils.isEmpty(str)) {
            mTextTitle.setText(str);
        } else {
            mTextTitle.setText("");
        }

        return this;
    }

    public EFConfirmDialog setContent(CharSequence str) {
        if (!TextUtils.isEmpty(str)) {
            mTextContent.setText(str);
        } else {
            mTextContent.setText("");
        }
        return this;
    }

    public EFConfirmDialog setCancelListener(OnDialogClickListener listener) {
        this.mCancelListener = listener;
        return this;
    }

    public EFConfirmDialog setConfirmListener(OnDialogClickListener listener) {
        this.mConfirmListener = listener;
        return this;
    }
}
