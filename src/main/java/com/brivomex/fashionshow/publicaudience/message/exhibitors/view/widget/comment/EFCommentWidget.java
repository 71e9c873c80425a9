/*
 * One comment row. It styles itself with the circle text colour and size, shows the commenter, the
 * reply-to name and the content through showComment, and forwards both plain taps and name taps to
 * its parent EFCommentContentsLayout together with the bound comment.
 */
package com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.CommentTextView;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.TextBlankClickListener;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorCircleComment;

/** 动态下的一条评论，点击转交给所在的 EFCommentContentsLayout */
public class EFCommentWidget extends CommentTextView {

    private ExhibitorCircleComment mData;

    public EFCommentWidget(Context context) {
        super(context);
        setTextColor(ContextCompat.getColor(context, R.color.circle_text_color));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.circle_text_size));
        setListener(new TextBlankClickListener() {
            @Override
            public void onBlankClick(View view) {
                // Taps are dropped when the widget sits in any other parent.
                if (getParent() instanceof EFCommentContentsLayout) {
                    ((EFCommentContentsLayout) getParent()).dispatchWidgetClick(EFCommentWidget.this);
                }
            }

            @Override
            public void onLongClick(View view) {
            }
        });
    }

    /**
     * data must be non-null. It is kept so that name taps can report which comment they belong to.
     */
    public void setData(ExhibitorCircleComment data) {
        mData = data;
        showComment(data.getCommentName(), data.getReceiveCommentName(), data.getCommentContent());
    }

    public ExhibitorCircleComment getData() {
        return mData;
    }

    @Override
    protected void onNameClick(CharSequence name) {
        // mData is null here if setData was never called.
        if (getParent() instanceof EFCommentContentsLayout) {
            ((EFCommentContentsLayout) getParent()).dispatchNameClick(mData, name);
        }
    }
}
