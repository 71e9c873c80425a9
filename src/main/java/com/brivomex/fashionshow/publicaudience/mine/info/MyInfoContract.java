/*
 * Declares the contract between the my-info screen and its presenter. The presenter uploads image
 * files, submits edited data as JSON and loads location lists, and each request reports back
 * through the matching success or failure callback on InfoView.
 */
package com.brivomex.fashionshow.publicaudience.mine.info;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.model.ImageUploadEntity;
import com.brivomex.fashionshow.publicaudience.model.response.LocationData;
import com.brivomex.fashionshow.publicaudience.widget.info.SelectLineEditText;

import java.io.File;
import java.util.List;

public class MyInfoContract {

    /**
     * My_info界面
     */
    public interface InfoView extends BaseView<Presenter> {

        void uploadImageFileFailed();

        void uploadImageFileSuccess(ImageUploadEntity entity);

        void onMotifySuccess(UserInfo entity);

        void onMotifyFailed(String msg);

        void cardAnalyzeSuccess(UserInfo entity);

        void cardAnalyzeError(String error);

        /**
         * Both location callbacks carry the target field and the next location type, so the view
         * can tell which field a result or failure belongs to.
         */
        void onLocationSuccess(SelectLineEditText tv, String nextLocationType, List<LocationData> locationDatas);

        void onLocationFailed(SelectLineEditText tv, String nextLocationType);
    }

    /**
     * My_info 请求
     */
    public interface Presenter extends BasePresenter {

        void uploadImageFile(File file);

        /**
         * Takes the edited data already serialized as a JSON string rather than as an object.
         */
        void onMotifyData(String json);

        void uploadPhotoFile(File file);

        void loadLocation(SelectLineEditText tv, String parentId, String nextLocationName);
    }
}
