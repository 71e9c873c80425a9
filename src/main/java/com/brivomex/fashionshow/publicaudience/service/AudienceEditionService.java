/*
 * Declares the Retrofit calls the app makes: generic GET and POST requests to a caller-given URL
 * that return the raw response body, plus one typed endpoint that reports a newer APK version.
 */
package com.brivomex.fashionshow.publicaudience.service;

import com.brivomex.fashionshow.publicaudience.model.GetApkNewVersionEntity;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface AudienceEditionService {
    @GET
    @Streaming
    Call<ResponseBody> downLoadResourceZip(@Url String url);

    @GET
    Call<ResponseBody> get(@Url String url);

    @GET
    Call<ResponseBody> get(@Url String url, @QueryMap Map<String, String> map);

    @POST
    Call<ResponseBody> post(@Url String url);

    /**
     * Sends the map entries as form-encoded fields.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> post(@Url String url, @FieldMap Map<String, Object> map);

    /**
     * Sends the given RequestBody as-is, leaving its content type to the caller.
     */
    @HTTP(method = "POST", hasBody = true)
    Call<ResponseBody> post(@Url String url, @Body RequestBody requestBody);

    /**
     * A relative path, resolved against the service's base URL; type is sent as a form field.
     */
    @FormUrlEncoded
    @POST("V2/Exhibition/GetAPKNewVersion")
    Call<GetApkNewVersionEntity> getAPKNewVersion(@Field("type") int type);
}
