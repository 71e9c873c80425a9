/*
 * Drives face verification: the user takes a camera photo, it is compressed and uploaded through
 * FaceVerifyPresenter, and the URL the server returns is later sent back for recognition. Two
 * fields carry state between these steps: mFilePhoto holds the last compressed file and
 * mFacePhotoUrl holds the last uploaded URL. The next button is enabled only once an upload has
 * set that URL. The presenter calls back into the upload and recognition methods, and a successful
 * recognition reads the locally stored UserInfo to choose the next screen and then finishes this
 * one.
 */
package com.brivomex.fashionshow.publicaudience.account.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.ListUtils;
import com.brivomex.fashionshow.baselib.utils.MPermissionUtils;
import com.brivomex.fashionshow.baselib.widget.ThemeRoundedDrawable;
import com.brivomex.fashionshow.moblib.utils.DisplayUtils;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.account.FaceVerifyContract;
import com.brivomex.fashionshow.publicaudience.account.presenter.FaceVerifyPresenter;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.common.WebTagActivity;
import com.brivomex.fashionshow.publicaudience.common.presenter.ImgUploadContract;
import com.brivomex.fashionshow.publicaudience.data.SharePreferHelper;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.main.view.MainActivity;
import com.brivomex.fashionshow.publicaudience.model.ImageUploadEntity;
import com.brivomex.fashionshow.publicaudience.utils.ShowCameraUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;

/**
 * 人脸验证
 */
public class FaceVerifyActivity extends EFBaseActivity implements View.OnClickListener, FaceVerifyContract.FaceVerifyView {

    @BindView(R.id.btn_face_verify_next)
    TextView mBtnNext;

    @BindView(R.id.iv_face_verify_photo)
    ImageView mImgPhoto;

    @BindView(R.id.tv_face_verify_upload_tip)
    TextView mTextTakePhoto;

    @BindView(R.id.tv_face_verify_recognition_failed)
    TextView mTextRecognitionFailedTip;

    @BindView(R.id.rl_face_verify_tip_root)
    AutoRelativeLayout mRelativeTipRoot;

    @BindString(R.string.dialog_recognition)
    String mStrRecognition;

    @BindString(R.string.face_verify_upload_failed)
    String mStrUploadFailed;

    @BindString(R.string.dialog_uploading_simple)
    String mStrUploading;

    @BindString(R.string.face_verify_title)
    String mTitleName;

    @BindString(R.string.face_verify_face_photo_is_empty)
    String mTipFacePhotoUnSelect;

    @BindString(R.string.face_verify_retry_camera)
    String mTipFacePhotoRetry;

    @BindString(R.string.face_verify_upload_photo)
    String mTipFaceUpload;
    private Unbinder mUnbinder;

    /**
     * Set to each non-null compressed photo just before its upload starts, and preferred over the
     * returned URL when the preview is shown.
     */
    private File mFilePhoto;
    private FaceVerifyContract.FaceVerifyPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_verify);
        mUnbinder = ButterKnife.bind(this);
        initData();
        initEvent();
    }

    private void initData() {
        initToolbar(R.drawable.back, "", true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaceVerifyActivity.this.finish();
            }
        });
        initSubTitleName(mTitleName);
        // Created in onCreate, before any click or activity result can reach handleNextStep or
        // onActivityResult, which both call it.
        mPresenter = new FaceVerifyPresenter(this);
        showInitUIStatus();
    }

    @Override
    public void setPresenter(ImgUploadContract.ImgUploadPresenter presenter) {

    }

    /**
     * 上传头像成功
     *
     * @param entity
     */
    @Override
    public void uploadImageFileSuccess(ImageUploadEntity entity) {
        stopProgressDialog();
        // A result without a message is treated as a failed upload, because that message becomes
        // mFacePhotoUrl and is what recognition is later sent.
        if (entity != null && !TextUtils.isEmpty(entity.getMessage())) {
            showImpUploadUIStatus(entity.getMessage());
        } else {
            showToast(mStrUploadFailed);
        }
    }

    /**
     * 上传头像失败
     */
    @Override
    public void uploadImageFileFailed() {
        stopProgressDialog();
        showToast(mStrUploadFailed);
    }

    private void initEvent() {
        mBtnNext.setOnClickListener(this);
        findViewById(R.id.fl_face_verify_upload_root).setOnClickListener(this);

        // mFacePhotoUrl is set only by a successful upload, so on a fresh create it is still null
        // and the next button starts disabled.
        if (!TextUtils.isEmpty(mFacePhotoUrl)) {
            showNextClickStatus();
        } else {
            showNextUnClickStatus();
        }
    }

    private void showInitUIStatus() {
        mRelativeTipRoot.setVisibility(View.VISIBLE);
        mTextRecognitionFailedTip.setVisibility(View.GONE);
        mTextTakePhoto.setText(mTipFaceUpload);
        mImgPhoto.setVisibility(View.GONE);
    }

    /**
     * URL from the last successful upload; while it is empty handleNextStep only shows a tip, and
     * once set it is the argument passed to faceRecognition.
     */
    private String mFacePhotoUrl;

    private void showImpUploadUIStatus(String photoUrl) {
        mRelativeTipRoot.setVisibility(View.GONE);
        mImgPhoto.setVisibility(View.VISIBLE);
        mFacePhotoUrl = photoUrl;
        // The local compressed file is shown when one was kept, and the URL is loaded only when
        // there is no file.
        if (mFilePhoto != null) {
            Glide.with(this).load(mFilePhoto).into(mImgPhoto);
        }else {
            Glide.with(this).load(photoUrl).into(mImgPhoto);
        }
        showNextClickStatus();
    }

    /**
     * 人脸识别失败
     */
    private void showImgRecognitionFailedUIStatus() {
        mRelativeTipRoot.setVisibility(View.VISIBLE);
        mTextRecognitionFailedTip.setVisibility(View.VISIBLE);
        mTextTakePhoto.setText(mTipFacePhotoRetry);
        mImgPhoto.setVisibility(View.GONE);
    }

    private void showNextUnClickStatus() {
        // Only the button's clickability and look change here; mFacePhotoUrl stays set, so it is a
        // new successful upload that enables the button again.
        mBtnNext.setClickable(false);
        mBtnNext.setTextColor(Color.parseColor("#424242"));
        mBtnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rect_gray_bg));
    }

    private void showNextClickStatus() {
        mBtnNext.setClickable(true);
        mBtnNext.setTextColor(Color.WHITE);
        // The rounded background uses a 4dp corner radius converted to pixels for the screen
        // density.
        mBtnNext.setBackgroundDrawable(new ThemeRoundedDrawable(AppUtil.dip2px(this, 4)));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_face_verify_next:
                handleNextStep();
                break;
            case R.id.fl_face_verify_upload_root:
                selectPhoto();
                break;
            default:
                break;
        }
    }

    private void selectPhoto() {
        // The camera opens only after CAMERA permission is granted; a denial does nothing, so the
        // current photo and button state stay as they are.
        MPermissionUtils.requestPermissionsResult(this, 200, new String[]{Manifest.permission.CAMERA}, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // 裁剪后显示的尺寸
                int width1 = DisplayUtils.dp2px(FaceVerifyActivity.this, 217);
                int height1 = DisplayUtils.dp2px(FaceVerifyActivity.this, 220);
                ShowCameraUtils.showCustomCamera(FaceVerifyActivity.this, false,
                        false, 1, width1, height1);
            }

            @Override
            public void onPermissionDenied() {

            }
        });

    }

    private void handleNextStep() {
        // The empty check runs before the network check, so a missing photo gets its own tip; the
        // progress dialog started here is stopped by either recognition callback.
        if (TextUtils.isEmpty(mFacePhotoUrl)) {
            showToast(mTipFacePhotoUnSelect);
        } else if (AppUtil.handleClickAndNet(this)) {
            startProgressDialog(mStrRecognition);
            // 发起人脸识别请求
            mPresenter.faceRecognition(mFacePhotoUrl);
        }
    }

    /**
     * 人脸识别成功
     */
    @Override
    public void onFaceRecognitionSuccess() {
        stopProgressDialog();
        showToast("识别成功");

        // 判断是否注册过
        UserInfo userInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();
        // When no UserInfo is stored locally, the user is sent to CardLoginActivity and this
        // screen is finished before any field is read.
        if (userInfo == null) {
            // 没有用户信息，跳转名片登录界面
            startActivity(new Intent(this, CardLoginActivity.class));
            finish();
            return;
        }
        // getRegistered() is checked for null first, so a missing flag counts as not registered
        // and also leads to CardLoginActivity.
        if (userInfo.getRegistered() == null || !userInfo.isRegistered()) {
            // 未注册，跳转名片登录界面
            startActivity(new Intent(this, CardLoginActivity.class));
            finish();
        } else {
            // 判断是否填写名片，没写名片跳转填写页面
            String psjVisitorCard = userInfo.getPsjVisitorCard();
            if (TextUtils.isEmpty(psjVisitorCard)) {

                WebTagActivity.Entry entry = new WebTagActivity.Entry();

                // exhId is a fixed value here for every user and token comes from
                // SharePreferHelper; the MainActivity intent is passed along to WebTagActivity.
                entry.exhId = "7b7cb5b44b6f40fe8b318bca34738d8d";

                entry.token = SharePreferHelper.getToken();
                WebTagActivity.start(this, entry, new Intent(this, MainActivity.class));
                finish();
            } else {
                // 已注册，跳转主界面
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }

    /**
     * 人脸识别失败
     *
     * @param message
     */
    @Override
    public void onFaceRecognitionFailed(String message) {
        stopProgressDialog();
        showToast(message);

        // The failure state shows the retry tip and hides the preview, and the next button stays
        // disabled until another upload succeeds.
        showImgRecognitionFailedUIStatus();
        showNextUnClickStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with non-null data is handled, and only the first returned item is
        // compressed and uploaded.
        if (requestCode == 100 && data != null) {
            ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (!ListUtils.isEmpty(imageItems)) {
                ShowCameraUtils.getProgressPicture(this, imageItems.get(0), new ShowCameraUtils.ICompressListener() {
                    @Override
                    public void onCompressFinish(File file) {
                        // A null compression result leaves the screen unchanged; otherwise the
                        // file is stored before the upload starts, because uploadImageFileSuccess
                        // reads mFilePhoto to show the preview.
                        if (file != null) {
                            startProgressDialog(mStrUploading);
                            mFilePhoto = file;
                            mPresenter.uploadImageFile(file);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate; the null check skips this when bind never
        // ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
