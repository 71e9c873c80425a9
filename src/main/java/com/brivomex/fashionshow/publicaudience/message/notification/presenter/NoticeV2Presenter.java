/*
 * Presenter for the notification overview list and for deleting items. getNoticeList can first
 * push a locally cached list to the view, flagged true, and then always posts a fresh request.
 * That result is cached through LocalHelper and delivered flagged false, and failures are also
 * reported with false. delNoticeItem posts a delete for one id and reports success or the error
 * text; its call is not stored, so unSubscriber cancels only the list request.
 */
package com.brivomex.fashionshow.publicaudience.message.notification.presenter;

import android.support.annotation.NonNull;

import com.brivomex.fashionshow.publicaudience.data.LocalHelper;
import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.message.notification.NotifyContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.NotifyDelRequest;
import com.brivomex.fashionshow.publicaudience.model.request.NotifyListV2Request;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeListData;
import com.brivomex.fashionshow.publicaudience.utils.ListUtils;

import java.util.List;

import retrofit2.Call;

public class NoticeV2Presenter implements NotifyContract.Presenter{
    private NotifyContract.INotifyListViewV2 mView;
    private Call mNoticeListCall;

    public NoticeV2Presenter(NotifyContract.INotifyListViewV2 view) {
        mView = view;
    }


    @Override
    public void start() {
        //do nothing
    }

    @Override
    public void getNoticeList(int pageNum,boolean isFromCache){
        // With isFromCache true and a non-empty cache, the view gets two success calls: (true,
        // cached list) right away, then (false, fresh list) when the network answers. An empty
        // cache skips the first call.
        if (isFromCache){
            List<NoticeListData> cacheList = LocalHelper.getNoticeTypeList();
            if (!ListUtils.isEmpty(cacheList)&&mView!=null){
                mView.onLoadListDataSuccess(true,cacheList);
            }
        }
        NotifyListV2Request notifyListRequest = new  NotifyListV2Request();
        // The new handle replaces any earlier one in mNoticeListCall, so only the newest list load
        // can be cancelled.
        mNoticeListCall = new BaseNewRequest<>(notifyListRequest).post(new EFDataCallback<List<NoticeListData>>(NoticeListData.class,true) {
            @Override
            public void onDataSuccess(List<NoticeListData> response) {
                if (mView != null) {
                    // The cache is written before the view is notified, and only while a view is
                    // attached, so the next isFromCache load sees this response.
                    LocalHelper.putNoticeTypeList(response);
                    mView.onLoadListDataSuccess(false, response);
                }
            }

            @Override
            public void onFailed(String value) {
                if (mView != null) {
                    mView.onLoadListDataFailed(false, value);
                }
            }

            @Override
            public void onDevFailed(String value) {
                // As in onFailed the view gets false, but here the base handler runs first.
                super.onDevFailed(value);
                if (mView != null) {
                    mView.onLoadListDataFailed(false, value);
                }
            }
        });
    }

    @Override
    public void delNoticeItem(@NonNull String noticeId) {
        new BaseNewRequest<>(new NotifyDelRequest(noticeId)).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object s) {
                if (mView != null) {
                    mView.onNoticeDelSuccess();
                }
            }

            @Override
            public void onFailed(String value) {
                if (mView != null) {
                    mView.onNoticeDelFailed(value);
                }
            }

            @Override
            public void onDevFailed(String value) {
                if (mView != null) {
                    mView.onNoticeDelFailed(value);
                }
            }
        });
    }

    @Override
    public void unSubscriber() {
        if (mNoticeListCall != null) {
            mNoticeListCall.cancel();
        }
    }

}
