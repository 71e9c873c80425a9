/*
 * Loads the exhibitor circle feed page by page for a fixed exhibition id, sends praise and comment
 * requests, and reports each result to the view. getResult caches page 1 through LocalHelper, and
 * a failed first load replays that cache before the failure is reported. Comment box visibility is
 * read from the EFCommentBox given to the constructor. The comment-click flag is only stored here
 * for callers to set and read.
 */
package com.brivomex.fashionshow.publicaudience.message.exhibitors.presenter;

import android.view.View;

import com.brivomex.fashionshow.baselib.base.BaseListPresenter;
import com.brivomex.fashionshow.publicaudience.data.LocalHelper;
import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.ExhibitorsContract;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment.EFCommentBox;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment.EFCommentWidget;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.ExhibitorCircleCommentRequest;
import com.brivomex.fashionshow.publicaudience.model.request.ExhibitorCirclePraiseRequest;
import com.brivomex.fashionshow.publicaudience.model.request.ExhibitorCircleRequest;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorCircleComment;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorCircleResponse;

/**
 * 展商圈presenter
 */
public class ExhibitorsCirclePresenter extends BaseListPresenter implements ExhibitorsContract.Presenter {
    /**
     * Used for the feed and praise requests. addComment takes its exhibition id from the caller
     * instead.
     */
    private static final String EXHIBITION_ID = "7b7cb5b44b6f40fe8b318bca34738d8d";
    private ExhibitorsContract.IExhibitorsView mView;
    private EFCommentBox mCommentBox;
    private boolean mIsCommentClick = false;

    public ExhibitorsCirclePresenter(ExhibitorsContract.IExhibitorsView view, EFCommentBox commentBox) {
        super(view);
        mView = view;
        mCommentBox = commentBox;
    }

    @Override
    public void start() {

    }

    @Override
    public void getResult(final int page, final boolean isFirstLoad) {
        ExhibitorCircleRequest request = new ExhibitorCircleRequest(EXHIBITION_ID, page);
        new BaseNewRequest<>(request).post(new EFDataCallback<ExhibitorCircleResponse>(ExhibitorCircleResponse.class) {
            @Override
            public void onDataSuccess(ExhibitorCircleResponse response) {
                // Only page 1 is cached, so the cache holds the first page from the last
                // successful load of that page.
                if (page == 1) {
                    LocalHelper.putExhibitorCircle(response);
                }
                // The first argument is false here and true when the cache is replayed in
                // onResultFailed.
                onLoadDataSuccess(false, page, 1, response.getTotalCount(), response.getPageList());
            }

            @Override
            public void onFailed(String message) {
                onResultFailed(page, isFirstLoad, message);
            }

            @Override
            public void onDevFailed(String message) {
                // Runs the base handling for developer errors, then the same fallback as onFailed.
                super.onDevFailed(message);
                onResultFailed(page, isFirstLoad, message);
            }
        });
    }

    private void onResultFailed(int page, boolean isFirstLoad, String message) {
        // The cache is read only on the first load. A failed later page just reports the failure.
        ExhibitorCircleResponse cache = isFirstLoad ? LocalHelper.getExhibitorCircle() : null;
        if (cache != null) {
            // Cached data is passed as page 1 whatever page was requested, and the failure for the
            // requested page is still reported afterwards.
            onLoadDataSuccess(true, 1, 1, cache.getTotalCount(), cache.getPageList());
        }
        onLoadDataFailed(false, page, 1, message);
    }

    /**
     * Only the item id is sent. position is handed back to the view callback unchanged.
     */
    @Override
    public void handleFollowed(String id, final int position) {
        new BaseNewRequest<>(new ExhibitorCirclePraiseRequest(EXHIBITION_ID, id)).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                if (mView != null) {
                    mView.onFollowedSuccess(position);
                }
            }

            @Override
            public void onFailed(String message) {
                if (mView != null) {
                    mView.onFollowedFailed();
                }
            }

            @Override
            public void onDevFailed(String message) {
                // Developer errors are handled as ordinary failures.
                onFailed(message);
            }
        });
    }

    @Override
    public void addComment(String exhibitionId, String circleId, final ExhibitorCircleComment toReplyComment,
                           final String content, final int position) {
        // When there is no comment to reply to, an empty string is sent in place of that comment's
        // subject id.
        ExhibitorCircleCommentRequest request = new ExhibitorCircleCommentRequest(exhibitionId, circleId,
                toReplyComment == null ? "" : toReplyComment.getCommentSubjectId(), content);
        new BaseNewRequest<>(request).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                if (mView != null) {
                    // The view receives the same reply target, text and position it was called
                    // with, not data from the response.
                    mView.onAddCommentSuccess(toReplyComment, content, position);
                }
            }

            @Override
            public void onFailed(String message) {
                if (mView != null) {
                    mView.onAddCommentFailed();
                }
            }

            @Override
            public void onDevFailed(String message) {
                // Developer errors are handled as ordinary failures.
                onFailed(message);
            }
        });
    }

    @Override
    public void showEditBox(View view, int position, String id, EFCommentWidget widget) {
        if (mView != null) {
            mView.showEditBox(view, position, id, widget);
        }
    }

    @Override
    public boolean isEditCommentShown() {
        // Returns false when no comment box was given.
        return mCommentBox != null && mCommentBox.isShowing();
    }

    @Override
    public void setCommentClick(boolean value) {
        mIsCommentClick = value;
    }

    @Override
    public boolean isCommentClick() {
        return mIsCommentClick;
    }
}
