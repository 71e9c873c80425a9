/*
 * View and presenter interfaces for one notice's detail screen. Each presenter request has its own
 * success and failure callback on the view, and failures carry a message string: loading the
 * detail by notice id, and submitting the invite decision for that notice.
 */
package com.brivomex.fashionshow.publicaudience.message.notification;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeDetailResponse;

public class NoticeDetailContract {

    public interface INoticeDetailView extends BaseView<Presenter> {

        void onLoadNoticeSuccess(NoticeDetailResponse data);

        void onLoadNoticeFailed(String msg);

        void onNoticeInviteHandleSuccess();

        void onNoticeInviteHandleFailed(String msg);
    }

    public interface Presenter extends BasePresenter {

        void loadNoticeDetail(String noticeId);

        void handleInviteStatus(String noticeId, boolean isAgree);
    }
}
