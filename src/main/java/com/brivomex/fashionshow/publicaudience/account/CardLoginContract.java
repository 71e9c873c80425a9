/*
 * Contract between the card login screen and its presenter: the presenter takes a photo file, and
 * the view receives the parsed UserInfo or an error message.
 */
package com.brivomex.fashionshow.publicaudience.account;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;

import java.io.File;

public class CardLoginContract {

    public interface CardLoginView extends BaseView<Presenter> {
        void cardAnalyzeSuccess(UserInfo userInfo);

        void cardAnalyzeError(String errorMessage);
    }

    public interface Presenter extends BasePresenter {
        void uploadPhotoFile(File file);
    }
}
