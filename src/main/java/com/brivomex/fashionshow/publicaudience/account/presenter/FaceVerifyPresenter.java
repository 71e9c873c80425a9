/*
 * Verifies the user's face by posting an image URL. The image upload part comes from
 * AbsImgUploadPresenter, which receives the same view object. faceRecognition sends the given URL
 * in a FaceVerifyRequest. Success carries no data to the view, and both failure callbacks pass
 * their message on.
 */
package com.brivomex.fashionshow.publicaudience.account.presenter;

import com.brivomex.fashionshow.publicaudience.account.FaceVerifyContract;
import com.brivomex.fashionshow.publicaudience.common.presenter.AbsImgUploadPresenter;
import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.FaceVerifyRequest;

public class FaceVerifyPresenter extends AbsImgUploadPresenter implements FaceVerifyContract.FaceVerifyPresenter {

    /**
     * Held as the narrower view type so the face callbacks can be called; the base class keeps the
     * same object as its upload view.
     */
    private FaceVerifyContract.FaceVerifyView mView;

    public FaceVerifyPresenter(FaceVerifyContract.FaceVerifyView view) {
        super(view);
        mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void faceRecognition(String imgUrl) {
        // The data is parsed as a plain Object, since only success or failure reaches the view.
        new BaseNewRequest<>(FaceVerifyRequest.create(imgUrl)).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                if (mView != null) {
                    mView.onFaceRecognitionSuccess();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (mView != null) {
                    mView.onFaceRecognitionFailed(msg);
                }
            }

            @Override
            public void onDevFailed(String msg) {
                if (mView != null) {
                    mView.onFaceRecognitionFailed(msg);
                }
            }
        });
    }
}
