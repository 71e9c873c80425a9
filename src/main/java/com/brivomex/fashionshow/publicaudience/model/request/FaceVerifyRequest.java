/*
 * Submits an image URL for face verification; create is the only way to set imgUrl, and a plain
 * new instance sends no imgUrl because null fields are omitted.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

/**
 * desc: 人脸识别请求
 */

public class FaceVerifyRequest extends ExhIdRequest {
    @Expose
    private String imgUrl;

    public static FaceVerifyRequest create(String imgUrl){
        FaceVerifyRequest request = new FaceVerifyRequest();
        request.imgUrl = imgUrl;
        return request;
    }

    @Override
    public String getCmd() {
        return API.FACE_VERIFY;
    }
}
