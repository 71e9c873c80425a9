/*
 * Works out how far to scroll the circle list so the anchor row ends just above the comment box,
 * remembers that distance, and scrolls back by it on dismiss. setCommentAnchorView must be called
 * before alignCommentBoxToView, which returns null and scrolls nothing without an anchor.
 */
package com.brivomex.fashionshow.publicaudience.message.exhibitors.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment.EFCommentBox;

/** 商圈列表与评论框的对齐：键盘弹出时把被评论的条目滚到评论框上方，收起时还原 */
public class EFCircleViewHelper {

    private Activity mActivity;
    private View mCommentAnchorView;
    /**
     * -1 means no item. The alignment methods never read it; it is only stored for callers.
     */
    private int mCommentItemDataPosition = -1;
    private int mScrolledY;

    public EFCircleViewHelper(Activity activity) {
        mActivity = activity;
    }

    public void setCommentAnchorView(View anchorView) {
        mCommentAnchorView = anchorView;
    }

    public void setCommentItemDataPosition(int position) {
        mCommentItemDataPosition = position;
    }

    public int getCommentItemDataPosition() {
        return mCommentItemDataPosition;
    }

    public View alignCommentBoxToView(RecyclerView recyclerView, EFCommentBox commentBox, int commentType) {
        if (mCommentAnchorView == null) {
            return null;
        }
        Rect visibleFrame = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        int[] location = new int[2];
        mCommentAnchorView.getLocationOnScreen(location);
        int anchorBottom = location[1] + mCommentAnchorView.getHeight();
        // Positive when the anchor's bottom lies below the top of the box. For example, an anchor
        // bottom of 1500, a visible bottom of 1800 and a box height of 400 give 1500 - 1400 = 100
        // pixels.
        mScrolledY = anchorBottom - (visibleFrame.bottom - commentBox.getHeight());
        recyclerView.smoothScrollBy(0, mScrolledY);
        return mCommentAnchorView;
    }

    public void alignCommentBoxToViewWhenDismiss(RecyclerView recyclerView, EFCommentBox commentBox, int commentType,
                                                 View anchorView) {
        if (anchorView != null && mScrolledY != 0) {
            recyclerView.smoothScrollBy(0, -mScrolledY);
        }
        // Reset on every call, so a second dismiss does not scroll again.
        mScrolledY = 0;
    }
}
