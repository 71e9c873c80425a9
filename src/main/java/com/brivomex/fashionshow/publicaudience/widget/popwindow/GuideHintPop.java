/*
 * Shows a one-time full-screen guide image over an Activity, picking one of five hint pictures by
 * a type code and recording in shared preferences that this guide has been seen once it closes.
 * The constructor inflates the layout, stretches it to the display size and wraps it in a
 * focusable PopupWindow; showGuidePop dims the host window and centres the pop. Every way of
 * closing (tapping the image or the window's own dismissal) ends in dismissGuidePop, which
 * restores full window alpha and writes the matching "seen" flag.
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
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.brivomex.fashionshow.baselib.data.local.shareprefer.SharePreferenceUtil;
import com.brivomex.fashionshow.publicaudience.R;

import java.lang.ref.WeakReference;

public class GuideHintPop {
    protected Context mContext;
    private PopupWindow mPop;
    private ImageView mGuideHintImage;

    /**
     * Type codes run 0 to 4 in this order; each selects both an image in initView and a preference
     * key in dismissGuidePop.
     */
    public static final int GUIDE_HOME = 0;
    public static final int GUIDE_MESSAGE = GUIDE_HOME+1;
    public static final int GUIDE_EXHIBIT = GUIDE_MESSAGE+1;
    public static final int GUIDE_EXHIBITOR = GUIDE_EXHIBIT+1;
    public static final int GUIDE_MINE = GUIDE_EXHIBITOR+1;
    public static final String  GUIDE_HOME_KEY = "guide_home";
    public static final String  GUIDE_MESSAGE_KEY = "guide_message";
    public static final String  GUIDE_EXHIBIT_KEY = "guide_exhibit";
    public static final String  GUIDE_EXHIBITOR_KEY = "guide_exhibitor";
    public static final String  GUIDE_MINE_KEY = "guide_mine";

    public GuideHintPop(Context context,int type) {
        WeakReference<Context> context2WeakReference = new WeakReference<Context>(context);
        mContext = context2WeakReference.get();
        // With no context the constructor stops here and mPop stays null, so showGuidePop and
        // dismissGuidePop do nothing.
        if (mContext == null){
            return;
        }
        View popView = LayoutInflater.from(mContext).inflate(R.layout.layout_guide_hint_pop, null);
        // ARGB colour with alpha 0x20 (32 of 255, about 12.5%) gives a faint black tint over the
        // screen.
        popView.setBackgroundColor(Color.parseColor("#20000000"));

        Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Setting the minimum size to the display's size makes the WRAP_CONTENT pop cover the
        // whole screen.
        popView.setMinimumWidth(display.getWidth());
        popView.setMinimumHeight(display.getHeight());

        initView(popView,type);

        mPop = new PopupWindow(mContext);
        mPop.setFocusable(true);
        // A background drawable together with focus lets the PopupWindow close on outside touches
        // and the back key, which then reaches the dismiss listener below.
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setContentView(popView);
        mPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Routing the window's own dismissal here means the "seen" flag is saved and alpha
        // restored even when the image was not tapped.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissGuidePop(type);
            }
        });

    }

    private void initView(View popView, int type) {
        mGuideHintImage = (ImageView) popView.findViewById(R.id.iv_guide_hint);
        // A type outside 0 to 4 sets no image, leaving whatever the layout defines.
        if(type == GUIDE_HOME){
            mGuideHintImage.setImageResource(R.drawable.sy_ts_img);
        }else if(type == GUIDE_MESSAGE){
            mGuideHintImage.setImageResource(R.drawable.xx_ts_img);
        }else if(type == GUIDE_EXHIBIT){
            mGuideHintImage.setImageResource(R.drawable.zplb_ts_img);
        }else if(type == GUIDE_EXHIBITOR){
            mGuideHintImage.setImageResource(R.drawable.zslb_ts_img);
        }else if(type == GUIDE_MINE){
            mGuideHintImage.setImageResource(R.drawable.wd_ts_img);
        }

        mGuideHintImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissGuidePop(type);
            }
        });

    }

    public void showGuidePop(View rootView) {
        if (mPop != null) {
            if (mPop.isShowing()) {
                return;
            }
            // Dims the host window to half alpha before showing; mContext must be an Activity or
            // the cast in bgAlpha fails.
            bgAlpha(0.5f);
            mPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * A tap runs this, and dismiss() then fires the listener, which runs it again; the second pass
     * rewrites the same true value. Example: type 2 stores guide_exhibit = true.
     */
    public void dismissGuidePop(int guideType) {
        if (mPop != null) {
            mPop.dismiss();
            bgAlpha(1.0f);
            if(guideType == GUIDE_HOME){
                SharePreferenceUtil.setParam(mContext,GUIDE_HOME_KEY,true);
            }else if(guideType == GUIDE_MESSAGE){
                SharePreferenceUtil.setParam(mContext,GUIDE_MESSAGE_KEY,true);
            }else if(guideType == GUIDE_EXHIBIT){
                SharePreferenceUtil.setParam(mContext,GUIDE_EXHIBIT_KEY,true);
            }else if(guideType == GUIDE_EXHIBITOR){
                SharePreferenceUtil.setParam(mContext,GUIDE_EXHIBITOR_KEY,true);
            }else if(guideType == GUIDE_MINE){
                SharePreferenceUtil.setParam(mContext,GUIDE_MINE_KEY,true);
            }
        }
    }

    /**
     * popwindow 背景透明度
     * @param bgAlpha
     */
    private void bgAlpha(float bgAlpha) {
        // Sets the alpha of the Activity window, not of the pop, so everything behind the pop
        // fades.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
