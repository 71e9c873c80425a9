/*
 * Comment input panel that starts hidden and is opened for a target id, optionally as a reply to
 * one comment. toggleCommentBox shows it, sets the hint, focuses the field and raises the soft
 * keyboard, or closes it if it is already open. dismissCommentBox hides the keyboard and the
 * panel. The send button only hands the trimmed text and the reply target to the listener, which
 * must dismiss or clear the box itself. Visibility is the only open/closed state.
 */
package com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorCircleComment;

/** 商圈评论输入框：随软键盘弹出/收起，发送时回调评论内容与被回复的评论 */
public class EFCommentBox extends FrameLayout {

    /**
     * Values returned by getCommentType: publish when no reply comment is set, reply otherwise.
     */
    public static final int COMMENT_TYPE_PUBLISH = 0;
    public static final int COMMENT_TYPE_REPLY = 1;

    private EditText mInput;
    /**
     * Target and reply comment of the last opening, compared on the next opening to decide whether
     * the typed draft is kept.
     */
    private String mTargetId;
    private ExhibitorCircleComment mReplyComment;
    private OnCommentSendClickListener mSendClickListener;

    public EFCommentBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_ef_comment_box, this);
        mInput = findViewById(R.id.et_comment_box_input);
        findViewById(R.id.tv_comment_box_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSendClickListener != null) {
                    mSendClickListener.onCommentSendClick(EFCommentBox.this, mReplyComment,
                            mInput.getText().toString().trim());
                }
            }
        });
        setVisibility(GONE);
    }

    public void setOnCommentSendClickListener(OnCommentSendClickListener listener) {
        mSendClickListener = listener;
    }

    public void toggleCommentBox(String targetId, ExhibitorCircleComment replyComment, boolean clearDraft) {
        if (isShowing()) {
            dismissCommentBox(clearDraft);
            return;
        }
        // The draft survives only when the box reopens for the same target and the very same reply
        // object, compared by reference. Closed on target A with text and reopened on A, the text
        // stays; reopened on B, it is cleared.
        if (clearDraft || !TextUtils.equals(mTargetId, targetId) || mReplyComment != replyComment) {
            clearDraft();
        }
        mTargetId = targetId;
        mReplyComment = replyComment;
        mInput.setHint(replyComment == null ? getContext().getString(R.string.circle_comment_hint)
                : getContext().getString(R.string.circle_reply_hint, replyComment.getCommentName()));
        setVisibility(VISIBLE);
        mInput.requestFocus();
        // The keyboard request is posted, so it runs after this call returns and the visibility
        // change and focus request have been handled.
        mInput.post(new Runnable() {
            @Override
            public void run() {
                getInputManager().showSoftInput(mInput, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * clearDraft runs even when the box is already hidden; the rest runs only while it is showing.
     */
    public void dismissCommentBox(boolean clearDraft) {
        if (clearDraft) {
            clearDraft();
        }
        if (!isShowing()) {
            return;
        }
        getInputManager().hideSoftInputFromWindow(mInput.getWindowToken(), 0);
        mInput.clearFocus();
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void clearDraft() {
        mInput.setText("");
    }

    public int getCommentType() {
        return mReplyComment == null ? COMMENT_TYPE_PUBLISH : COMMENT_TYPE_REPLY;
    }

    private InputMethodManager getInputManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public interface OnCommentSendClickListener {
        void onCommentSendClick(View commentBox, ExhibitorCircleComment toReplyComment, String commentContent);
    }
}
