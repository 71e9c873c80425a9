/*
 * Logs in by business card in two network steps. The photo file is uploaded as a multipart form,
 * and the upload response's message is taken as the image URL and sent for card analysis. A
 * returned UserInfo is saved to the local GreenDao database before the view is told of success. A
 * failure in either step goes to cardAnalyzeError, and each callback checks that the view is not
 * null.
 */
package com.brivomex.fashionshow.publicaudience.account.presenter;

import com.brivomex.fashionshow.baselib.data.HttpParameterBuilder;
import com.brivomex.fashionshow.publicaudience.account.CardLoginContract;
import com.brivomex.fashionshow.publicaudience.base.API;
import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.model.ImageUploadEntity;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.CardAnalyzeRequest;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarLoginPresenter implements CardLoginContract.Presenter {

    private CardLoginContract.CardLoginView mView;

    public CarLoginPresenter(CardLoginContract.CardLoginView view) {
        mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void uploadPhotoFile(File file) {
        // Multipart fields: fixed project tags and the exhibition id, plus the photo itself under
        // FileName.
        Map<String, RequestBody> requestBodyMap = HttpParameterBuilder.newBuilder()
                .addParameter("ProjectType", "app")
                .addParameter("Project", "sial")
                .addParameter("ExhID", "7b7cb5b44b6f40fe8b318bca34738d8d")
                .addParameter("PicType", "vcard")
                .addParameter("FileName", file)
                .bulider();
        API.Retrofit().updateImage(requestBodyMap).enqueue(new Callback<ImageUploadEntity>() {
            @Override
            public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                ImageUploadEntity body = response.body();
                // A null body and a non-success flag both count as failure; the body's message is
                // used as the image URL only on success.
                if (body != null && body.isSuccess()) {
                    cardAnalyze(body.getMessage());
                } else if (mView != null) {
                    // Upload failures send an empty string rather than server text to the view.
                    mView.cardAnalyzeError("");
                }
            }

            @Override
            public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                if (mView != null) {
                    mView.cardAnalyzeError("");
                }
            }
        });
    }

    private void cardAnalyze(String url) {
        CardAnalyzeRequest request = new CardAnalyzeRequest();
        request.exhibitionId = "7b7cb5b44b6f40fe8b318bca34738d8d";
        request.url = url;
        // The analysis request starts inside the upload callback, so it runs only after a
        // successful upload.
        new BaseNewRequest<>(request).post(new EFDataCallback<UserInfo>(UserInfo.class) {
            @Override
            public void onDataSuccess(UserInfo data) {
                // A null result is not stored but is still passed to cardAnalyzeSuccess.
                if (data != null) {
                    // insertOrReplace overwrites a row with the same primary key, so analysing the
                    // same card again updates the stored user instead of failing.
                    GreenDaoManager.getInstance().getSession().getUserInfoDao().insertOrReplace(data);
                }
                if (mView != null) {
                    mView.cardAnalyzeSuccess(data);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (mView != null) {
                    mView.cardAnalyzeError(msg);
                }
            }

            // onDevFailed is handled the same way as onFailed.
            @Override
            public void onDevFailed(String msg) {
                if (mView != null) {
                    mView.cardAnalyzeError(msg);
                }
            }
        });
    }
}
