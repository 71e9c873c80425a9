/*
 * Pairs a view interface and a presenter interface for an exhibitor list that supports following
 * and commenting. The presenter side takes user actions keyed by list position, while the view
 * side declares success and failure callbacks for follow and add-comment results. The success
 * callbacks carry a position so a result can be applied to one list row.
 */
package com.brivomex.fashionshow.publicaudience.message.exhibitors;

import android.view.View;

import com.brivomex.fashionshow.baselib.base.BaseListView;
import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment.EFCommentWidget;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorCircleComment;

/**
 * <pre>
 *     desc   : 参展商消息的契约类
 * </pre>
 */
public class ExhibitorsContract {

    public interface IExhibitorsView extends BaseListView<Presenter> {

        void showEditBox(View view, int position, String id, EFCommentWidget widget);

        /**
         * Unlike onFollowedFailed, this callback receives a position, so only the success path can
         * target a specific row.
         */
        void onFollowedSuccess(int position);

        void onFollowedFailed();

        void onAddCommentSuccess(ExhibitorCircleComment comment, String replyName, int position);

        void onAddCommentFailed();
    }

    public interface Presenter extends BasePresenter{

        void showEditBox(View view, int position, String id, EFCommentWidget widget);

        void handleFollowed(String id, int position);

        /**
         * The position argument here matches the one onAddCommentSuccess receives.
         */
        void addComment(String type, String content, ExhibitorCircleComment comment, String beCommentName, int position);

        void getResult(int code, boolean isFollowed);

        /**
         * These three methods let the view query and set comment-editing state through the
         * presenter.
         */
        boolean isEditCommentShown();

        void setCommentClick(boolean value);

        boolean isCommentClick();
    }
}
