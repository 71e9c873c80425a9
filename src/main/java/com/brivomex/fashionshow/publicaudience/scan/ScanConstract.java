/*
 * Declares the contract between the scan screen and its presenter. The view gets success or
 * failure callbacks for adding a friend and for loading friend records. The presenter uploads scan
 * results, stores and reads the always-scan preference, adds visitors or exhibitors, loads records
 * and can cancel pending requests.
 */
package com.brivomex.fashionshow.publicaudience.scan;

import android.content.Context;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;
import com.brivomex.fashionshow.publicaudience.model.response.AddUserInfoRecordResponse;

import java.util.List;

/**
 * 扫一扫
 */

public class ScanConstract {

    public interface IScanView extends BaseView<Presenter> {

        void addFriendWithVisitorSuccess(String id, boolean isVisitor);

        void addFriendWithVisitorFailed(String id);

        void onLoadFriendRecordSuccess(List<AddUserInfoRecordResponse> recordResponses);

        void onLoadFriendRecordFailed(String message);

    }

    public interface Presenter extends BasePresenter{

        void uploadScanList(String img_small, int num, String addr, String info);

        void cancelRequest();

        void saveIsAlwaysScan(Context context, boolean isAlways);

        boolean getIsAlwaysScan(Context context);

        void addFriendWithVisitor(String id);


        void addFriendWithExhibitor(String id);

        void loadRecord();

    }
}
