/*
 * Bottom popup with two share items and a cancel button. Any click dismisses the popup first. The
 * two share items then report to the listener with SHARE_WECHAT_FRIEND or SHARE_WECHAT_MOMENTS,
 * while cancel reports nothing.
 */
package com.brivomex.fashionshow.baselib.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brivomex.fashionshow.baselib.R;

/**
 * 分享弹窗：微信好友 / 朋友圈
 */
public class SharePopWindow extends PopupWindow implements View.OnClickListener {
    public static final int SHARE_WECHAT_FRIEND = 0;
    public static final int SHARE_WECHAT_MOMENTS = 1;

    private OnPopupWindowClickListener mListener;

    public SharePopWindow(Context context) {
        // Full width, content height, and focusable, so the popup takes focus and key input while
        // shown.
        super(LayoutInflater.from(context).inflate(R.layout.base_pop_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View rootView = getContentView();
        rootView.findViewById(R.id.base_tv_share_wechat).setOnClickListener(this);
        rootView.findViewById(R.id.base_tv_share_moments).setOnClickListener(this);
        rootView.findViewById(R.id.base_tv_share_cancel).setOnClickListener(this);
        setOutsideTouchable(true);
        // A background drawable, here fully transparent, is needed for outside touches to dismiss
        // the popup on older platform versions.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void showPopupWindow(View parent) {
        // Anchored to the bottom of the parent's window with no offset.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void setOnPopupWinClick(OnPopupWindowClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so the popup closes even when no listener is set.
        dismiss();
        if (mListener == null || v.getId() == R.id.base_tv_share_cancel) {
            return;
        }
        // Any non-cancel id other than the friend item maps to SHARE_WECHAT_MOMENTS.
        mListener.onItemClick(v, v.getId() == R.id.base_tv_share_wechat ? SHARE_WECHAT_FRIEND : SHARE_WECHAT_MOMENTS);
    }

    public interface OnPopupWindowClickListener {
        void onItemClick(View view, int flag);
    }
}
