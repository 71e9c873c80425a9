/*
 * A Retrofit service for multipart image upload, posting to the UPLOAD_IMAGE path from the data
 * package's API class; Retrofit() builds it through HttpManager.createServiceWithToken.
 */
package com.brivomex.fashionshow.publicaudience.base;

import com.brivomex.fashionshow.publicaudience.data.HttpManager;
import com.brivomex.fashionshow.publicaudience.model.ImageUploadEntity;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public class API {

    public interface ImageService {
        @Multipart
        @POST(com.brivomex.fashionshow.publicaudience.data.API.UPLOAD_IMAGE)
        Call<ImageUploadEntity> updateImage(@PartMap Map<String, RequestBody> params);
    }

    public static ImageService Retrofit() {
        return HttpManager.createServiceWithToken(ImageService.class);
    }
}
