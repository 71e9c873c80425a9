/*
 * Connects the business-circle detail screen to network requests: it loads a circle's detail,
 * posts comments and replies, sends a praise, and deletes a circle. Each request posts
 * asynchronously and reports its outcome through BCDetailView callbacks, and the delete path also
 * shows and hides a progress dialog around the request. The constructor reads the single stored
 * user to cache mUserId and keeps the comment box, whose visibility it reports. mIsCommentClick is
 * a plain flag that the view sets and reads back. The detail-loading callbacks call mView without
 * a null check, so a view must be attached for that request.
 */
package com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.presenter;

import android.text.TextUtils;
import android.view.View;

import com.brivomex.fashionshow.publicaudience.data.callback.EFCallback;
import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.db.gen.UserInfoDao;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment.EFCommentBox;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment.EFCommentWidget;
import com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.BusinessCircleDetailContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.BusinessCircleDetailRequest;
import com.brivomex.fashionshow.publicaudience.model.request.ExhibitorCircleCommentRequest;
import com.brivomex.fashionshow.publicaudience.model.request.ExhibitorCircleDeleteRequest;
import com.brivomex.fashionshow.publicaudience.model.request.ExhibitorCirclePraiseRequest;
import com.brivomex.fashionshow.publicaudience.model.response.BaseResponse;
import com.brivomex.fashionshow.publicaudience.model.response.BusinessCircleDetailData;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorCircleComment;

public class BusinessCircleDetailPresenter implements BusinessCircleDetailContract.Presenter{
    private BusinessCircleDetailContract.BCDetailView mView;
    private UserInfoDao mUserDao;
    private String mUserId;

    private boolean mIsCommentClick = false;
    private EFCommentBox mCommentBox;

    public BusinessCircleDetailPresenter(BusinessCircleDetailContract.BCDetailView view,  EFCommentBox commentBox) {
        mView = view;
        mUserDao = GreenDaoManager.getInstance().getSession().getUserInfoDao();

        // greenDAO's unique() returns null when there is no row and throws if there is more than
        // one, so at most one stored user is expected; with no user, mUserId stays null.
        UserInfo userInfo = mUserDao.queryBuilder().build().unique();
        if (userInfo != null) {
            mUserId = userInfo.getId();
        }

        mCommentBox = commentBox;
    }

    @Override
    public boolean isEditCommentShown() {
        // Without a comment box this always reports false.
        return mCommentBox != null && mCommentBox.isShowing();
    }

    @Override
    public void start() {

    }

    @Override
    public boolean isCommentClick() {
        // Both branches keep the current value, so this simply returns what setCommentClick last
        // stored, which is false at the start.
        if (mIsCommentClick) {
            mIsCommentClick = true;
        } else {
            mIsCommentClick = false;
        }
        return mIsCommentClick;
    }

    @Override
    public void setCommentClick(boolean isClick) {
        mIsCommentClick = isClick;
    }

    @Override
    public void addComment(String id, String userId, final ExhibitorCircleComment response, final String currentContent, final int commentPosition) {
        // A null response means a top-level comment with an empty subject id; otherwise the reply
        // targets that comment's subject id.
        ExhibitorCircleCommentRequest circleCommentRequest = new ExhibitorCircleCommentRequest(id, userId,
                response == null ? "" : response.getCommentSubjectId(), currentContent);
        new BaseNewRequest(circleCommentRequest, true).post(new EFCallback<BaseResponse<Object>>(Object.class) {
            @Override
            public void onFailed(String errorInfo) {
                if (mView != null) {
                    mView.onAddCommentFailed();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> data) {
                // Results are dropped if the view has been detached.
                if (mView == null) {
                    return;
                }

                // A response that arrives but has isSuccess false still counts as a failure; on
                // success the original comment, text and position are passed back so the view can
                // place the new comment.
                if (data.isSuccess() && mView != null) {
                    mView.onAddCommentSuccess(response, currentContent, commentPosition);
                } else {
                    mView.onAddCommentFailed();
                }
            }
        });
    }

    @Override
    public void handleFollowed(final String id, final int followedPosition) {
        // The first argument is the same fixed literal that the list presenter sends as
        // exhibitionId; id is the circle's id.
        ExhibitorCirclePraiseRequest exhibitorCirclePraiseRequest = new ExhibitorCirclePraiseRequest("7b7cb5b44b6f40fe8b318bca34738d8d", id);
        new BaseNewRequest(exhibitorCirclePraiseRequest, true).post(new EFCallback<BaseResponse<Object>>(Object.class) {
            @Override
            public void onFailed(String errorInfo) {
                if (mView != null) {
                    mView.onFollowedFailed();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> data) {
                // A success is reported only when the server flag is true; any other outcome
                // reports a failure, so the view can undo the change at followedPosition.
                if (data.isSuccess() && mView != null) {
                    mView.onFollowedSuccess(followedPosition);
                } else {
                    if (mView != null) {
                        mView.onFollowedFailed();
                    }
                }
            }
        });
    }

    @Override
    public void getBusinessCircleDetail(String circleId) {
        BusinessCircleDetailRequest request = new BusinessCircleDetailRequest();
        request.id = circleId;
        // The four outcomes are mapped: onFailed and onDevFailed go to the failed callback, and
        // onStateCode goes to its own code callback.
        new BaseNewRequest(request).post(new EFDataCallback<BusinessCircleDetailData>(BusinessCircleDetailData.class) {

            @Override
            public void onFailed(String errorInfo) {
                mView.getBusinessCircleDetailFailed(errorInfo);
            }

            @Override
            public void onDataSuccess(BusinessCircleDetailData circleData) {
                mView.getBusinessCircleDetailSuccess(circleData);
            }

            @Override
            public void onDevFailed(String errorInfo) {
                // The base handling runs first, then the error is passed to the view.
                super.onDevFailed(errorInfo);
                mView.getBusinessCircleDetailFailed(errorInfo);
            }

            @Override
            public void onStateCode(String errorInfo) {
                super.onStateCode(errorInfo);
                mView.getBusinessCircleDetailCode(errorInfo);
            }
        });
    }

    @Override
    public void showEditBox(View focusView, int commentPosition, String content, EFCommentWidget commentWidget) {
        if (mView != null) {
            mView.showEditBox(focusView, commentPosition, content, commentWidget);
        }
    }

    @Override
    public void deleteExhibitorCircle(String id) {
        // 如果ID为空，不做操作
        if (TextUtils.isEmpty(id)) {
            return;
        }

        if (mView != null) {
            // The dialog is shown before posting, and each outcome below hides it before notifying
            // the view.
            mView.showProgressDialog("正在删除...");
        }

        ExhibitorCircleDeleteRequest deleteRequest = new ExhibitorCircleDeleteRequest(id);
        new BaseNewRequest(deleteRequest).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                if (mView != null) {
                    hiddenPrgressDilog();

                    mView.onExhibitorCircleDeleteSuccess();
                }
            }

            @Override
            public void onFailed(String errorInfo) {
                if (mView != null) {
                    hiddenPrgressDilog();

                    mView.onExhibitorCircleDeleteFailed(errorInfo);
                }
            }

            @Override
            public void onDevFailed(String errorInfo) {
                if (mView != null) {
                    hiddenPrgressDilog();

                    mView.onExhibitorCircleDeleteFailed(errorInfo);
                }
            }
        });
    }

    @Override
    public void showProgressDialog(String text) {
        if (mView != null) {
            mView.showProgressDialog(text);
        }
    }

    @Override
    public void hiddenPrgressDilog() {
        // Forwards to the view's hiddenProgressDialog; the method name here is spelled
        // differently.
        if (mView != null) {
            mView.hiddenProgressDialog();
        }
    }
}
