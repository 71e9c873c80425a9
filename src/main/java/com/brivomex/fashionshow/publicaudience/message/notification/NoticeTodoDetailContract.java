package com.brivomex.fashionshow.publicaudience.message.notification;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeTodoDetailResponse;

public class NoticeTodoDetailContract {

    public interface INoticeDetailView extends BaseView<Presenter> {

        void onLoadNoticeSuccess(NoticeTodoDetailResponse data);

        void onLoadNoticeFailed(String msg);
    }

    public interface Presenter extends BasePresenter {

        void loadNoticeDetail(String noticeId, String todoId);

        void unSubscribe();
    }
}
