/*
 * Declares the calls between the business circle detail screen and its presenter: loading or
 * deleting a post, adding comments, following the author and showing progress dialogs. The
 * presenter also tracks whether a comment was clicked and whether the edit box is open. Its
 * showEditBox matches the view's, so it can pass a request straight through.
 */
package com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle;

import android.view.View;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment.EFCommentWidget;
import com.brivomex.fashionshow.publicaudience.model.response.BusinessCircleDetailData;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorCircleComment;

/**
 * Desc  商圈详情 Contract
 */

public class BusinessCircleDetailContract {
    public interface BCDetailView extends BaseView<Presenter> {
        //返回详情code  成功   异常   接口异常code
        void getBusinessCircleDetailCode(String code);
        void getBusinessCircleDetailSuccess(BusinessCircleDetailData data);
        void getBusinessCircleDetailFailed(String msg);
        void showProgressDialog(String msg);
        void hiddenProgressDialog();
        /**
         * Gets the saved comment, the text sent and the list position, so the screen can insert it
         * without reloading.
         */
        void onAddCommentSuccess(ExhibitorCircleComment mComment, String content,int position);
        //删除商圈动态
        void onExhibitorCircleDeleteSuccess();
        void onExhibitorCircleDeleteFailed(String msg);

        void onAddCommentFailed();
        void showEditBox(View v,int position, String commentId, EFCommentWidget commentWidget);

        void onFollowedFailed();
        /**
         * Receives the resulting follow state, the same kind of value that handleFollowed takes.
         */
        void onFollowedSuccess(int followState);
    }

    public interface Presenter extends BasePresenter{
        void getBusinessCircleDetail(String circleId);
        void deleteExhibitorCircle(String circleId);

        void setCommentClick(boolean commentClick);
        boolean isCommentClick();
        boolean isEditCommentShown();
        void showEditBox(View v, int position, String replyCommontId, EFCommentWidget commentWidget);

        /**
         * The position is carried through to onAddCommentSuccess, so the reply lands on the right
         * list item.
         */
        void addComment(String circleId, String content, ExhibitorCircleComment replyComment, String userId, int position);
        void handleFollowed(String userId, int followState);

        /**
         * Pairs with showProgressDialog so the presenter can close the dialog it opened around a
         * request.
         */
        void hiddenPrgressDilog();

        void showProgressDialog(String msg);
    }
}
