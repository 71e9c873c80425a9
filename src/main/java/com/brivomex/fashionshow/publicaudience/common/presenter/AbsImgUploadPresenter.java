/*
 * Uploads an image file as an avatar through the shared Retrofit API and reports the result to the
 * view passed to the constructor. uploadImageFile builds a map of request bodies and queues the
 * call. The callback sends a successful HTTP response to uploadImageFileSuccess. Any other status,
 * and any transport failure, goes to uploadImageFileFailed.
 */
package com.brivomex.fashionshow.publicaudience.common.presenter;

import com.brivomex.fashionshow.baselib.data.HttpParameterBuilder;
import com.brivomex.fashionshow.publicaudience.base.API;
import com.brivomex.fashionshow.publicaudience.model.ImageUploadEntity;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AbsImgUploadPresenter implements ImgUploadContract.ImgUploadPresenter {
    /**
     * This view receives the upload result; each callback checks it for null, so a null view
     * simply drops the result.
     */
    private ImgUploadContract.ImgUploadView mImgUploadView;

    public AbsImgUploadPresenter(ImgUploadContract.ImgUploadView imgUploadView) {
        mImgUploadView = imgUploadView;
    }

    @Override
    public void uploadImageFile(File imgFile) {
        // Each form field, including the file itself under FileName, becomes one RequestBody
        // entry; PicType tags the upload as an avatar.
        Map<String, RequestBody> requestParams = HttpParameterBuilder.newBuilder()
                .addParameter("ProjectType", "app")
                .addParameter("Project", "sial")
                .addParameter("ExhID", "7b7cb5b44b6f40fe8b318bca34738d8d")
                .addParameter("PicType", "avatar")
                .addParameter("FileName", imgFile)
                .bulider();
        // enqueue runs the request asynchronously, so this method returns before the upload ends
        // and the result arrives only through the callback.
        API.Retrofit()
                .updateImage(requestParams)
                .enqueue(new Callback<ImageUploadEntity>() {
                    @Override
                    public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                        if (mImgUploadView != null) {
                            // Only 2xx statuses count as success; any other status, such as 404 or
                            // 500, is reported as a failure with no details.
                            if (response.isSuccessful()) {
                                mImgUploadView.uploadImageFileSuccess(response.body());
                            } else {
                                mImgUploadView.uploadImageFileFailed();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                        // Network errors and response conversion errors land here and are reported
                        // like an unsuccessful status, without the Throwable.
                        if (mImgUploadView != null) {
                            mImgUploadView.uploadImageFileFailed();
                        }
                    }
                });
    }
}
