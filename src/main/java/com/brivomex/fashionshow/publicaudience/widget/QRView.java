/*
 * A vertical card built in code: a close label shown only in the pop-up style, a square QR image,
 * and the user's card number text. initCloseBtn reads the current user and, if a card number
 * exists, renders a QR code of an add-friend JSON payload carrying the user id. The view owns the
 * rendered bitmap and frees it through release, which also runs before each new render.
 */
package com.brivomex.fashionshow.publicaudience.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.data.UserHelper;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * @desc 显示用户胸卡号与加好友二维码（扫码页读取的 QRCreator JSON），弹窗样式(type 1)带关闭按钮
 */

public class QRView extends LinearLayout {
    /**
     * The type value that makes the close label visible.
     */
    private static final int TYPE_POP = 1;

    private TextView mTextClose;
    private ImageView mImageQr;
    private TextView mTextCard;
    private Bitmap mQrBitmap;
    private OnCloseClickListener mOnCloseClickListener;

    public QRView(Context context) {
        this(context, null);
    }

    public QRView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(Color.WHITE);

        mTextClose = new TextView(context);
        // Stays hidden until initCloseBtn is called with the pop-up type.
        mTextClose.setText(R.string.widget_qr_close);
        mTextClose.setVisibility(GONE);
        mTextClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCloseClickListener != null) {
                    mOnCloseClickListener.onClick(v);
                }
            }
        });
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.END;
        addView(mTextClose, closeParams);

        // This square size is the same one showQrCode asks the encoder for.
        int size = getResources().getDimensionPixelSize(R.dimen.widget_qr_size);
        mImageQr = new ImageView(context);
        addView(mImageQr, new LayoutParams(size, size));

        mTextCard = new TextView(context);
        addView(mTextCard, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void initCloseBtn(int type) {
        mTextClose.setVisibility(type == TYPE_POP ? VISIBLE : GONE);
        UserInfo info = UserHelper.getInstance().getUserInfo();
        // Without user info or a card number, the card text and QR image are left as they were.
        if (info != null && !TextUtils.isEmpty(info.getPsjVisitorCard())) {
            mTextCard.setText(info.getPsjVisitorCard());
            showQrCode("{\"type\":\"ADD_FRIEND\",\"subjectType\":\"VISITOR\",\"id\":\"" + info.getId() + "\"}");
        }
    }

    private void showQrCode(String content) {
        int size = getResources().getDimensionPixelSize(R.dimen.widget_qr_size);
        try {
            // The matrix's width and height are read back from the result rather than assumed to
            // equal size.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Fills row by row: pixel (x, y) goes to index y*width + x, black for set
                    // modules and white otherwise.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // The previous bitmap is freed only after encoding succeeds, so a failure leaves the
            // old code on screen.
            release();
            mQrBitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            mImageQr.setImageBitmap(mQrBitmap);
        } catch (WriterException e) {
            LogUtils.e(e);
        }
    }

    /**
     * Detaches the bitmap from the ImageView before recycling it, so the view never draws a
     * recycled bitmap; a second call does nothing more.
     */
    public void release() {
        mImageQr.setImageBitmap(null);
        if (mQrBitmap != null) {
            mQrBitmap.recycle();
            mQrBitmap = null;
        }
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        mOnCloseClickListener = listener;
    }

    public interface OnCloseClickListener {
        void onClick(View view);
    }
}
