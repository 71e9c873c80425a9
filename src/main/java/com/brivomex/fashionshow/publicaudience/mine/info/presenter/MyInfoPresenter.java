/*
 * Backs the personal info screen: it posts profile edits, uploads avatar and business-card photos,
 * and loads country, province and city lists. Every call is asynchronous, and results reach the
 * screen only through callbacks on the InfoView given to the constructor, which is the class's
 * only state. A card photo upload chains into cardAnalyze. The uploaded path from that response is
 * posted for analysis, and the returned UserInfo is written to the local GreenDao store before the
 * view is told. The three location levels each build their own request but share fetchData for the
 * reply.
 */
package com.brivomex.fashionshow.publicaudience.mine.info.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.brivomex.fashionshow.baselib.data.HttpParameterBuilder;
import com.brivomex.fashionshow.publicaudience.base.API;
import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.mine.info.MyInfoContract;
import com.brivomex.fashionshow.publicaudience.model.ImageUploadEntity;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.CardAnalyzeRequest;
import com.brivomex.fashionshow.publicaudience.model.request.CityListRequest;
import com.brivomex.fashionshow.publicaudience.model.request.CountryListRequest;
import com.brivomex.fashionshow.publicaudience.model.request.MyInfoRequest;
import com.brivomex.fashionshow.publicaudience.model.request.ProvinceListRequest;
import com.brivomex.fashionshow.publicaudience.model.response.LocationData;
import com.brivomex.fashionshow.publicaudience.widget.info.SelectLineEditText;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Desc  我的info Presenter
 */

public class MyInfoPresenter implements MyInfoContract.Presenter {
    /**
     * Set once in the constructor and never reassigned here; every network callback reports to
     * this view.
     */
    private MyInfoContract.InfoView mInfoView;

    public MyInfoPresenter(@NonNull MyInfoContract.InfoView infoView) {
        this.mInfoView = infoView;
    }

    /**
     * Nothing to prepare, so the other methods can be called right after construction.
     */
    @Override
    public void start() {

    }

    /**更新信息**/
    @Override
    public void onMotifyData(String putJson) {
        // The caller-built JSON string is posted as the body, and each outcome ends in exactly one
        // view callback, either onMotifySuccess or onMotifyFailed.
        MyInfoRequest loginRequest = new MyInfoRequest();
        new BaseNewRequest<>(loginRequest,true).post(putJson, new EFDataCallback<UserInfo>(UserInfo.class) {
            @Override
            public void onDataSuccess(UserInfo data) {
                mInfoView.onMotifySuccess(data);
            }

            @Override
            public void onFailed(String msg) {
                mInfoView.onMotifyFailed(msg);
            }

            // Runs the base handling first, then reports the same way as onFailed, so the view
            // cannot tell the two failure kinds apart.
            @Override
            public void onDevFailed(String msg) {
                super.onDevFailed(msg);
                mInfoView.onMotifyFailed(msg);
            }
        });
    }

    /**上传头像接口**/
    @Override
    public void uploadImageFile(File file) {
        // Multipart fields for the image upload; they match uploadPhotoFile except that PicType is
        // "avatar" here and "vcard" there.
        Map<String, RequestBody> requestBodyMap = HttpParameterBuilder.newBuilder()
                .addParameter("ProjectType","app")
                .addParameter("Project", "sial")
                .addParameter("ExhID", "7b7cb5b44b6f40fe8b318bca34738d8d")
                .addParameter("PicType","avatar")
                .addParameter("FileName", file)
                .bulider();
        API.Retrofit().updateImage(requestBodyMap).enqueue(new Callback<ImageUploadEntity>() {
            @Override
            public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                ImageUploadEntity body = response.body();
                // Retrofit gives a null body for non-2xx replies, so both HTTP errors and replies
                // with isSuccess false fall into the failure branch.
                if (body != null && body.isSuccess()) {
                    mInfoView.uploadImageFileSuccess(response.body());
                } else {
                    mInfoView.uploadImageFileFailed();
                }
            }
            @Override
            public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                // A transport or parsing failure gets the same message-less callback as a rejected
                // upload.
                mInfoView.uploadImageFileFailed();
            }
        });
    }

    @Override
    public void loadLocation(final SelectLineEditText view, final String level, String code) {
        // TextUtils.equals accepts null, so a null or unknown level sends no request and produces
        // no callback; for example, "psjProvince" with code c requests the provinces under c,
        // while the country level ignores code.
        if (TextUtils.equals(level, "psjCountry")) {
            CountryListRequest request = new CountryListRequest();
            fetchData(new BaseNewRequest<>(request),view,level);
        } else if (TextUtils.equals(level, "psjProvince")) {
            ProvinceListRequest request =  new ProvinceListRequest(code);
            fetchData(new BaseNewRequest<>(request),view,level);
        } else if (TextUtils.equals(level, "psjCity")) {
            CityListRequest request = new CityListRequest(code);
            fetchData(new BaseNewRequest<>(request),view,level);
        }
    }

    /**
     * The view and level are handed back unchanged with the result, so the screen knows which
     * field the list belongs to.
     */
    private void fetchData(BaseNewRequest request, final SelectLineEditText view, final String level){
        request.get(new EFDataCallback<List<LocationData>>(LocationData.class,true) {
            @Override
            public void onDataSuccess(List<LocationData> locations) {
                // Location replies are checked for a missing view before notifying it; the other
                // callbacks are not.
                if (mInfoView != null)
                    mInfoView.onLocationSuccess(view,level,locations);
            }
            @Override
            public void onFailed(String msg) {
                if (mInfoView != null)
                    mInfoView.onLocationFailed(view,level);
            }
        });

    }

    /**
     * Public but not part of the contract overrides; uploadPhotoFile calls it with the path of the
     * uploaded card image, using the same exhibition id that the upload sent as ExhID.
     */
    public void cardAnalyze(String url) {
        CardAnalyzeRequest request = new CardAnalyzeRequest();
        request.exhibitionId = "7b7cb5b44b6f40fe8b318bca34738d8d";
        request.url = url;
        new BaseNewRequest<>(request)
                .post(new EFDataCallback<UserInfo>(UserInfo.class) {
                    @Override
                    public void onDataSuccess(UserInfo data) {
                        // Updates the stored UserInfo row before notifying the view, so anything
                        // read from the local database afterwards sees the analysed data.
                        GreenDaoManager.getInstance().getSession().getUserInfoDao().update(data);
                        mInfoView.cardAnalyzeSuccess(data);
                    }

                    @Override
                    public void onFailed(String msg) {
                        mInfoView.cardAnalyzeError(msg);
                    }

                    // Both failure kinds go to cardAnalyzeError with the server message.
                    @Override
                    public void onDevFailed(String msg) {
                        mInfoView.cardAnalyzeError(msg);
                    }
                });
    }

    /**上传名片照片接口**/
    @Override
    public void uploadPhotoFile(File file) {
        // Card photo upload: the view hears no upload success of its own; success surfaces only as
        // cardAnalyzeSuccess after the analysis step.
        Map<String, RequestBody> requestBodyMap = HttpParameterBuilder.newBuilder()
                .addParameter("ProjectType","app")
                .addParameter("Project", "sial")
                .addParameter("ExhID", "7b7cb5b44b6f40fe8b318bca34738d8d")
                .addParameter("PicType","vcard")
                .addParameter("FileName", file)
                .bulider();
        API.Retrofit().updateImage(requestBodyMap).enqueue(new Callback<ImageUploadEntity>() {
            @Override
            public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                ImageUploadEntity body = response.body();
                if (body != null && body.isSuccess()) {
                    // On success the message field carries the uploaded picture path, which
                    // becomes the url for cardAnalyze.
                    String picPath = body.getMessage();
                    cardAnalyze(picPath);
                }else{
                    // A failed upload reuses cardAnalyzeError with an empty message, so the view
                    // sees a single error callback for either stage.
                    mInfoView.cardAnalyzeError("");
                }
            }

            @Override
            public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                mInfoView.cardAnalyzeError("");
            }
        });
    }

}
