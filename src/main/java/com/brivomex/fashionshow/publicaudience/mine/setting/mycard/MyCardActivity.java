/*
 * Shows the user's stored card image and lets a tap on it open a custom camera to replace it. The
 * captured picture is compressed, then uploaded through the presenter. On success, the returned
 * URL is shown and written into the locally stored user row. Request code 100 links the camera
 * launch to the result handling. A progress dialog stays up from the start of the upload until one
 * of the two presenter callbacks closes it.
 */
package com.brivomex.fashionshow.publicaudience.mine.setting.mycard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.account.CardLoginContract;
import com.brivomex.fashionshow.publicaudience.account.presenter.CarLoginPresenter;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.utils.DensityUtil;
import com.brivomex.fashionshow.publicaudience.utils.ShowCameraUtils;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

public class MyCardActivity extends EFBaseActivity implements CardLoginContract.CardLoginView {


    @BindView(R.id.iv_card)
    ImageView ivCard;
    private CardLoginContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        ButterKnife.bind(this);
        initView();
        // The presenter is created here because the camera result path uploads through mPresenter
        // and needs it to exist.
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new CarLoginPresenter(this);
    }

    private void initView() {
        //设置toolbar
        initToolbar(R.drawable.fanhui, null, true, false).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCardActivity.this.finish();
            }
        });


        // Reads the single locally stored user row. A missing row or an empty card URL falls back
        // to the placeholder drawable; otherwise Glide loads the URL.
        UserInfo userInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();

        if (userInfo == null || TextUtils.isEmpty(userInfo.getPsjCardUrl())){
            ivCard.setImageResource(R.drawable.mpmrt_img);
        }else {
            Glide.with(this).load(userInfo.getPsjCardUrl()).into(ivCard);
        }
    }


    /**
     * The last argument, 100, must match the request code checked in onActivityResult. The two
     * sizes are 187 and 312 dp, converted to pixels for the current screen density.
     */
    @OnClick(R.id.iv_card)
    public void onViewClicked() {
        //拍摄名片
        ShowCameraUtils.
                showCustomCamera(this,
                        false,
                        1,
                        DensityUtil.dip2px(this, 187),
                        DensityUtil.dip2px(this, 312),
                        100);
    }

    private ArrayList<ImageItem> mImageItems;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled here. A null intent, a null list or an empty list does
        // nothing.
        if (requestCode == 100) {
            if (data != null) {
                mImageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (mImageItems != null && mImageItems.size() > 0) {
                    // Only the first returned item is used, and the upload starts only once
                    // compression reports the finished file.
                    ShowCameraUtils.getProgressPicture(this, mImageItems.get(0), new ShowCameraUtils.ICompressListener() {
                        @Override
                        public void onCompressFinish(File file) {

                            startProgressDialog("正在上传...");
                            mPresenter.uploadPhotoFile(file);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void cardAnalyzeSuccess(UserInfo bean) {
        stopProgressDialog();


        // A response with no card URL counts as a failure, the same as an error callback.
        if (bean!=null&& !TextUtils.isEmpty(bean.getPsjCardUrl())){
            String url=bean.getPsjCardUrl();
            Glide.with(this).load(url).into(ivCard);

            //修改本地
            UserInfo userInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();
            userInfo.setPsjCardUrl(url);
            GreenDaoManager.getInstance().getSession().update(userInfo);

        }else {
            showToast("名片上传失败,请重试...");

        }


    }

    @Override
    public void cardAnalyzeError(String msg) {
        stopProgressDialog();

        // An empty error message falls back to the generic retry toast.
        if (TextUtils.isEmpty(msg)) {
            showToast("名片上传失败,请重试...");
        } else {
            showToast(msg);
        }
    }

    @Override
    public void setPresenter(CardLoginContract.Presenter presenter) {

    }
}
