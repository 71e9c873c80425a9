/*
 * View and presenter interfaces for the paged notice list and for deleting a notice. Load results
 * and failures both carry an isPullDown flag, so the view can tell a refresh from a page append.
 * getNoticeList takes the page number and a cache flag.
 */
package com.brivomex.fashionshow.publicaudience.message.notification;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeListData;

import java.util.List;

public class NotifyContract {

    public interface INotifyListViewV2 extends BaseView<Presenter> {

        void onLoadListDataSuccess(boolean isPullDown, List<NoticeListData> noticeList);

        void onLoadListDataFailed(boolean isPullDown, String msg);

        void onNoticeDelSuccess();

        void onNoticeDelFailed(String msg);
    }

    public interface Presenter extends BasePresenter {

        void getNoticeList(int pageNum, boolean isFromCache);

        void delNoticeItem(String noticeId);

        void unSubscriber();
    }
}
