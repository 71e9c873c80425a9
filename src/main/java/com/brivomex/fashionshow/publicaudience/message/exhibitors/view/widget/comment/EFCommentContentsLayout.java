/*
 * Vertical list of EFCommentWidget rows, one per comment, that reuses existing rows when the data
 * changes. Row widgets report taps through the package-private dispatch methods, which forward
 * them to whichever of the two listeners is set.
 */
package com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorCircleComment;

import java.util.List;

/** 动态下的评论列表，每条评论一个 EFCommentWidget */
public class EFCommentContentsLayout extends LinearLayout {

    private OnCommentItemClickListener mCommentItemClickListener;
    private OnCommentWidgetItemClickListener mCommentWidgetItemClickListener;

    public EFCommentContentsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Rebinds in place. With 5 rows and 3 comments, rows 0 to 2 get new data and rows 3 and 4 are
     * removed. With 2 rows and 3 comments, one row is added. A null or empty list removes every
     * row. Every child is cast to EFCommentWidget.
     */
    public void addComments(List<ExhibitorCircleComment> comments) {
        int count = comments == null ? 0 : comments.size();
        for (int i = 0; i < count; i++) {
            EFCommentWidget widget;
            if (i < getChildCount()) {
                widget = (EFCommentWidget) getChildAt(i);
            } else {
                widget = new EFCommentWidget(getContext());
                addView(widget);
            }
            widget.setData(comments.get(i));
        }
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
    }

    public void setOnCommentItemClickListener(OnCommentItemClickListener listener) {
        mCommentItemClickListener = listener;
    }

    public void setOnCommentWidgetItemClickListener(OnCommentWidgetItemClickListener listener) {
        mCommentWidgetItemClickListener = listener;
    }

    /**
     * A whole-row tap goes to OnCommentItemClickListener and a name tap goes to
     * OnCommentWidgetItemClickListener with the tapped name; each does nothing while its listener
     * is unset.
     */
    void dispatchWidgetClick(EFCommentWidget widget) {
        if (mCommentItemClickListener != null) {
            mCommentItemClickListener.onCommentWidgetClick(widget);
        }
    }

    void dispatchNameClick(ExhibitorCircleComment comment, CharSequence name) {
        if (mCommentWidgetItemClickListener != null) {
            mCommentWidgetItemClickListener.onCommentItemClicked(comment, name);
        }
    }

    public interface OnCommentItemClickListener {
        void onCommentWidgetClick(@NonNull EFCommentWidget widget);
    }

    public interface OnCommentWidgetItemClickListener {
        void onCommentItemClicked(@NonNull ExhibitorCircleComment comment, CharSequence text);
    }
}
