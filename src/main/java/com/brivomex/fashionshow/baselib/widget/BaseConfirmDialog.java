/*
 * Wraps an Android Dialog whose content comes from a subclass. The constructor inflates
 * layoutId(), puts it in a dialog styled ConfirmDialogStyle, widens it, then passes the root view
 * to initView so the subclass can bind its controls.
 */
package com.brivomex.fashionshow.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.brivomex.fashionshow.baselib.R;
import com.brivomex.fashionshow.baselib.utils.AppUtil;

import java.lang.ref.WeakReference;

public abstract class BaseConfirmDialog {
    private Dialog mAlertDialog;
    private View mRootView;
    protected Context mContext;

    public BaseConfirmDialog(Context context) {
        // With a null context the constructor returns here and leaves the dialog and root view
        // null. After that, show, dimiss and setCancleOut do nothing, and getRootView returns
        // null.
        mContext = new WeakReference<>(context).get();
        if (mContext == null) return;

        // layoutId() and initView() run inside this constructor, before the subclass's own field
        // initializers, so their implementations must not depend on subclass fields.
        mRootView = LayoutInflater.from(mContext).inflate(this.layoutId(), null);
        mAlertDialog = new Dialog(mContext, R.style.ConfirmDialogStyle);
        mAlertDialog.setContentView(mRootView);
        mAlertDialog.setCanceledOnTouchOutside(false);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // The minimum width is the display width less the pixels dip2px gives for 64 dp. For
        // example, if that is 192 px, a 1080 px display gives 888.
        int width = wm.getDefaultDisplay().getWidth() - AppUtil.dip2px(context, 64);
        mRootView.setMinimumWidth(width);
        this.initView(mRootView);
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * 设置触碰空白是否退出Dialog
     *
     * @param cancle 是否退出
     */
    public void setCancleOut(boolean cancle) {
        if (mAlertDialog != null) {
            mAlertDialog.setCanceledOnTouchOutside(cancle);
        }
    }

    @LayoutRes
    public abstract int layoutId();

    public abstract void initView(View rootView);

    public void show() {
        if (mAlertDialog != null) {
            // Returning early stops a second show() from re-showing a dialog that is already
            // visible.
            if (mAlertDialog.isShowing()) {
                return;
            }
            mAlertDialog.show();
        }
    }

    public void dimiss() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }
}
