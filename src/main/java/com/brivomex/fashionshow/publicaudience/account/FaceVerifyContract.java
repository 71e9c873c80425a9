/*
 * Extends the image upload contract for face verification: the presenter checks an image URL, and
 * the view hears success or a failure message.
 */
package com.brivomex.fashionshow.publicaudience.account;

import com.brivomex.fashionshow.publicaudience.common.presenter.ImgUploadContract;

public class FaceVerifyContract {

    public interface FaceVerifyView extends ImgUploadContract.ImgUploadView {
        void onFaceRecognitionSuccess();

        void onFaceRecognitionFailed(String message);
    }

    public interface FaceVerifyPresenter extends ImgUploadContract.ImgUploadPresenter {
        void faceRecognition(String imgUrl);
    }
}
