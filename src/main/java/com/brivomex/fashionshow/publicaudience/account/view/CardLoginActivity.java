/*
 * Login screen that offers two paths: photograph a business card, or continue without one. Tapping
 * the card image opens a custom camera; its result comes back in onActivityResult, where the first
 * picture is compressed and, once compression finishes, handed to the presenter for upload while a
 * progress dialog shows. The presenter reports through cardAnalyzeSuccess or cardAnalyzeError, and
 * both close the dialog. Success and the no-card button both open MyInfoActivity, each with a
 * different pageId.
 */
package com.brivomex.fashionshow.publicaudience.account.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.StatusBarUtils;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.account.CardLoginContract;
import com.brivomex.fashionshow.publicaudience.account.presenter.CarLoginPresenter;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.mine.info.view.MyInfoActivity;
import com.brivomex.fashionshow.publicaudience.utils.ShowCameraUtils;
import com.brivomex.fashionshow.publicaudience.utils.stat.StatHelper;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

public class CardLoginActivity extends EFBaseActivity implements CardLoginContract.CardLoginView {

    @BindView(R.id.img_card_login)
    ImageView imgCardLogin;
    @BindView(R.id.btn_nocard_login)
    TextView btnNoCardLogin;
    @BindString(R.string.card_analysis_process)
    String mCardAnalysisProcess;
    @BindString(R.string.card_analysis_failed)
    String mCardAnlysisFailed;
    //左侧标题文字的左间距相对于屏幕的左边距
    @BindDimen(R.dimen.common_title_margin)
    int mToolbarLeftMargin;
    private Unbinder mUnbinder;
    /**
     * Built in initData during onCreate rather than injected, which is why setPresenter has an
     * empty body.
     */
    private CardLoginContract.Presenter mPresenter;

    //登录页类型
    public final static int PAGE_TYPE_LOGIN = 10;

    //名片识别返回码
    public static final int CARD_REQUEST_CODE = 0x64;

    /**
     * Filled from the camera result; only the first item is ever used.
     */
    private ArrayList<ImageItem> mImageItems;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);  //沉浸式到状态栏
        setContentView(R.layout.activity_card_login);
        // Binding has to follow setContentView so the annotated views exist to bind; the returned
        // Unbinder is kept so onDestroy can release the bindings.
        mUnbinder = ButterKnife.bind(this);
        initToolbar();
        // The presenter is created here, so uploadPhotoFile in onActivityResult assumes onCreate
        // has already run.
        initData();
    }

    //初始化Toolbar
    private void initToolbar() {
        initToolbar(R.drawable.fanhui, "", true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CardLoginActivity.this.finish(); // 退出
            }
        });
    }

    private void initData() {
        //创建业务对象
        mPresenter = new CarLoginPresenter(this);
    }

    /**
     * 名片拍照返回对应的回调数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; any return under CARD_REQUEST_CODE that carries an
        // intent goes on, and a missing or empty item list is silently ignored.
        if (CARD_REQUEST_CODE == requestCode && null != data) {
            mImageItems = (ArrayList<ImageItem>)
                    data.getSerializableExtra("extra_result_items");
            if (mImageItems != null && mImageItems.size() > 0) {
                //开启压缩拍照图片线程任务
                ShowCameraUtils.getProgressPicture(this, mImageItems.get(0), new ShowCameraUtils.ICompressListener() {
                    @Override
                    public void onCompressFinish(File file) {
                        //启动名片识别任务
                        startProgressDialog("名片识别中,请稍后...");
                        mPresenter.uploadPhotoFile(file);
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public void setPresenter(CardLoginContract.Presenter presenter) {
    }

    @Override
    public void cardAnalyzeSuccess(UserInfo userInfo) {
        stopProgressDialog();
        Intent intent = new Intent(this, MyInfoActivity.class);
        intent.putExtra("pageId", MyInfoActivity.PAGE_TYPE_LOGIN);
        // This screen is not finished, so pressing back from MyInfoActivity returns here.
        startActivity(intent);
    }


    @Override
    public void cardAnalyzeError(String errorMessage) {
        stopProgressDialog();
        // A null or empty message falls back to the generic retry text.
        if (TextUtils.isEmpty(errorMessage)) {
            showToast("名片识别失败,请重试...");
        } else {
            showToast(errorMessage);
        }
    }

    @OnClick({R.id.img_card_login, R.id.btn_nocard_login})
    public void onViewClicked(View view) {
        // Taps inside the fast-click window are dropped, so a double tap cannot open two cameras
        // or two info screens.
        if (AppUtil.isFastClick()) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.img_card_login:
                StatHelper.loginWithCard(this);
                // Requests one photo in a 187 by 312 dp frame, converted to pixels first; the
                // result returns under CARD_REQUEST_CODE, which is 0x64, or 100.
                ShowCameraUtils.showCustomCamera(this, false, 1,
                        AppUtil.dip2px(this, 187), AppUtil.dip2px(this, 312), CARD_REQUEST_CODE);
                break;
            case R.id.btn_nocard_login:
                StatHelper.loginWithoutCard(this);
                intent = new Intent(this, MyInfoActivity.class);
                // PAGE_TYPE_LOGIN_NO_CARD here versus PAGE_TYPE_LOGIN on a successful scan tells
                // MyInfoActivity which path the user came from.
                intent.putExtra("pageId", MyInfoActivity.PAGE_TYPE_LOGIN_NO_CARD);
                startActivity(intent);
                break;
        }
    }
}
