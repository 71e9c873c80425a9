/*
 * Shows a QRView in a full-screen, centred PopupWindow over an Activity, dimming the host window
 * while it is open. The constructor inflates and sizes the content and wires both the view's close
 * button and the window's own dismissal to dismissGuidePop. That method releases the QRView and
 * then closes the pop and restores window alpha.
 */
package com.brivomex.fashionshow.publicaudience.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.widget.QRView;

import java.lang.ref.WeakReference;

public class QrPop {
    private Context mContext;
    private PopupWindow mPop;
    private QRView qrView;

    public QrPop(Context context) {
        WeakReference<Context> context2WeakReference = new WeakReference<Context>(context);
        mContext = context2WeakReference.get();

        View popView = LayoutInflater.from(mContext).inflate(R.layout.view_qr_pop, null,false);
        popView.setBackgroundColor(Color.parseColor("#20000000"));

        // Minimum width and height equal to the display's make the WRAP_CONTENT pop fill the
        // screen.
        Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        popView.setMinimumWidth(display.getWidth());
        popView.setMinimumHeight(display.getHeight());

        initView(popView);

        mPop = new PopupWindow(mContext);
        mPop.setFocusable(true);
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setContentView(popView);
        mPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Any dismissal, including outside touch or back key, releases the QR view and restores
        // alpha through this path.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissGuidePop();
            }
        });

    }

    private void initView(View popView) {
        qrView = (QRView) popView.findViewById(R.id.qr_pop_view);
        qrView.initCloseBtn(1);
        qrView.setOnCloseClickListener(new QRView.OnCloseClickListener() {
            @Override
            public void onClick(View view) {
                dismissGuidePop();
            }
        });
    }

    public void showGuidePop(View rootView) {
        if (mPop != null) {
            // A null anchor returns before dimming, so the window never stays at half alpha
            // without a pop.
            if(rootView == null){
                return;
            }
            if (mPop.isShowing()) {
                return;
            }
            bgAlpha(0.5f);
            mPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Release runs before dismiss; a close-button tap reaches here once directly and again through
     * the dismiss listener, so release can run twice per close.
     */
    public void dismissGuidePop() {
        if(qrView!= null){
            qrView.release();
        }
        if (mPop != null) {
            mPop.dismiss();
            bgAlpha(1.0f);
        }
    }

    private void bgAlpha(float bgAlpha) {
        // mContext must be an Activity; the value changes the whole Activity window's alpha, 0.5
        // while shown and 1.0 after.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
