/*
 * Has no fields; getCmd returns a fixed absolute upload address rather than an API constant.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

public class UploadImageFileRequest implements IHttpApi {

    @Override
    public String getCmd() {
        return "http://img.imagehost.example/serv/api/image/ImgUpload";
    }
}
