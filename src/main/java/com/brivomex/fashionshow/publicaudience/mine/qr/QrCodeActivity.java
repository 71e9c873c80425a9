/*
 * Shows the signed-in user's QR badge screen. onCreate sets the layout, binds views, sets a
 * toolbar whose back button finishes the activity, then runs initData. If UserHelper says the user
 * status still needs querying, a pending view is inflated in place of the QR view. Otherwise a
 * background HandlerThread is started with a Handler on its looper, and the QR view gets its close
 * button. onDestroy releases the QR view and quits the thread if it exists.
 */
package com.brivomex.fashionshow.publicaudience.mine.qr;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.data.UserHelper;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.widget.QRView;

public class QrCodeActivity extends EFBaseActivity {

    @BindView(R.id.qr_view)
    QRView qrView;
    @BindView(R.id.view_qr_user_pending)
    ViewStub mViewStubPending;

    private Unbinder mUnbinder;

    public static final int TYPE = 0;

    private HandlerThread mHandlerThread;

    private Bitmap mQrBitmap;
    private Handler mHandler;
    private UserInfo mCachcheInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_shown);
        mUnbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        initToolbar(R.drawable.fanhui, null, true, false)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        QrCodeActivity.this.finish();
                    }
                });
        initSubTitleName("我的胸卡");
    }

    private void initData() {
        if(UserHelper.isNeedQueryUserStatus()){
            showUserPendingStyle();
            // This early return leaves mHandlerThread null, which is why onDestroy checks it
            // before quitting.
            return;
        }
        mHandlerThread = new HandlerThread("qrThread");
        mHandlerThread.start();
        // Must follow start(), because getLooper() returns null for a thread that is not alive.
        mHandler = new Handler(mHandlerThread.getLooper());
        qrView.initCloseBtn(TYPE);
    }

    private void showUserPendingStyle() {
        // A ViewStub can be inflated only once; this runs at most once per onCreate.
        mViewStubPending.inflate();
        qrView.setVisibility(View.GONE);
    }

    private void release() {
        mUnbinder.unbind();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        qrView.release();
        if (mHandlerThread != null) {
            // quit() discards queued messages rather than running them.
            mHandlerThread.quit();
        }
    }
}
