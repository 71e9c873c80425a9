/*
 * Declares the upload contract: the view hands an image File to the presenter's uploadImageFile,
 * and the presenter reports back through uploadImageFileSuccess with the response entity or
 * through uploadImageFileFailed.
 */
package com.brivomex.fashionshow.publicaudience.common.presenter;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;
import com.brivomex.fashionshow.publicaudience.model.ImageUploadEntity;

import java.io.File;

public interface ImgUploadContract {
    interface ImgUploadPresenter extends BasePresenter {
        void uploadImageFile(File imgFile);
    }

    interface ImgUploadView extends BaseView<ImgUploadPresenter> {
        void uploadImageFileSuccess(ImageUploadEntity body);

        void uploadImageFileFailed();
    }
}
