/*
 * View and presenter interfaces for notice lists filtered by a type string. Success and failure
 * callbacks both carry an isPullRefresh flag, and success delivers the whole response object
 * rather than a bare list.
 */
package com.brivomex.fashionshow.publicaudience.message.notification;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeListResponse;

public class NotifyTypeDetailContract {

    public interface INotifyListView extends BaseView<Presenter> {

        void onLoadListDataSuccess(boolean isPullRefresh, NoticeListResponse noticeListResponse);

        void onLoadListDataFailed(boolean isPullRefresh, String msg);
    }

    public interface Presenter extends BasePresenter {

        void getNoticeList(String type);

        void unSubscriber();
    }
}
