package com.brivomex.fashionshow.publicaudience.message.notification;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeTodoDetailResponse;

import java.util.List;

public class NotifyTodoListContract {

    public interface INoticeTodoListView extends BaseView<Presenter> {

        void onLoadNoticeSuccess(List<NoticeTodoDetailResponse> list);

        void onLoadNoticeFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter {

        void loadNoticeTodoList(String todoId);

        void unSubscribe();
    }
}
