/*
 * Sends requests to export exhibitor or exhibit data to an email address and reports the result to
 * the view. Each export builds a request from id and email, wraps it in BaseNewRequest and posts
 * it. The returned Call is kept in exportCall so cancelRequest can stop it. A user record loaded
 * from the local database at construction supplies the default email, while the default name comes
 * from shared preferences.
 */
package com.brivomex.fashionshow.publicaudience.export.presenter;

import android.content.Context;

import com.brivomex.fashionshow.baselib.data.local.shareprefer.SharePreferenceUtil;
import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.export.ExportConstract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.ExportExhibitDataRequest;
import com.brivomex.fashionshow.publicaudience.model.request.ExportExhibitorDataRequest;

import retrofit2.Call;

public class ExportPresenter implements ExportConstract.Presenter {

    private ExportConstract.ExportView mExportView;
    private UserInfo mUserInfo;
    /**
     * Holds only the latest call, so starting a second export overwrites it and cancelRequest then
     * cancels only the newer one.
     */
    Call exportCall;

    public ExportPresenter(ExportConstract.ExportView exportView) {
        mExportView = exportView;
        //通过已登录信息设置
        mUserInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();
    }

    @Override
    public void start() {

    }

    @Override
    public void exportActor(String id, String email, String psnName) {

        ExportExhibitorDataRequest request = ExportExhibitorDataRequest.createExportByTags(id,email);

        BaseNewRequest baseNewRequest = new BaseNewRequest(request);

        // Object.class leaves the response body unused, so success only signals the view.
        exportCall = baseNewRequest.post(new EFDataCallback(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                if (mExportView != null) {
                    mExportView.responseSuccess();
                }

            }

            @Override
            public void onFailed(String errorMessage) {
                if (mExportView != null) {
                    mExportView.responseFailed(errorMessage);
                }
            }

            // Both the user-facing and the developer failure paths end in the same responseFailed
            // call.
            @Override
            public void onDevFailed(String devErrorMessage) {
                if (mExportView != null) {
                    mExportView.responseFailed(devErrorMessage);
                }
            }
        });

    }

    @Override
    public void exportProduct(String id, String email, String psnName) {

        // Same flow as exportActor; only the request type built from id and email differs.
        ExportExhibitDataRequest request = ExportExhibitDataRequest.createExportByTags(id,email);

        BaseNewRequest baseNewRequest = new BaseNewRequest(request);

        exportCall = baseNewRequest.post(new EFDataCallback(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                if (mExportView != null) {
                    mExportView.responseSuccess();
                }

            }

            @Override
            public void onFailed(String errorMessage) {
                if (mExportView != null) {
                    mExportView.responseFailed(errorMessage);
                }
            }

            @Override
            public void onDevFailed(String devErrorMessage) {
                if (mExportView != null) {
                    mExportView.responseFailed(devErrorMessage);
                }
            }
        });

    }

    @Override
    public void cancelRequest() {
        // Null until the first export starts, so there is nothing to cancel before then.
        if (null != exportCall) {
            exportCall.cancel();
        }
    }

    @Override
    public String getPsnName(Context context) {
        // Yields an empty string when nothing is stored under psnName.
        return (String) SharePreferenceUtil.getParam(context, "psnName","");
    }

    @Override
    public String getPsnEmail(Context context) {
        if (mUserInfo != null) {
            return mUserInfo.getPsjEmail();
        }
        return "";
    }

}
