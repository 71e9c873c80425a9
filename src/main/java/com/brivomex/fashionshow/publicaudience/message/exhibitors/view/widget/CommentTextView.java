package com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brivomex.fashionshow.publicaudience.R;

/** 评论文字：昵称可点击，其余空白处点击/长按回调 TextBlankClickListener */
public class CommentTextView extends TextView {

    private TextBlankClickListener mListener;

    public CommentTextView(Context context) {
        this(context, null);
    }

    public CommentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBlankClick(v);
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onLongClick(v);
                }
                // The long press is always consumed, even without a listener, so no click follows
                // it.
                return true;
            }
        });
    }

    public void setListener(TextBlankClickListener listener) {
        mListener = listener;
    }

    public void setReply(CommentModel model) {
        showComment(model.getReviewUName(), model.getReplyUName(), model.getContent());
    }

    protected void showComment(String name, String replyName, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(builder, name);
        // A null or empty reply name gives the plain "name: content" form. Null content is shown
        // as nothing.
        if (!TextUtils.isEmpty(replyName)) {
            builder.append(getContext().getString(R.string.circle_reply));
            appendName(builder, replyName);
        }
        builder.append(getContext().getString(R.string.circle_colon)).append(content == null ? "" : content);
        setText(builder);
    }

    protected void onNameClick(CharSequence name) {
    }

    private void appendName(SpannableStringBuilder builder, final String name) {
        int start = builder.length();
        builder.append(name == null ? "" : name);
        // The span covers exactly the characters just appended, and its paint override colors the
        // name and removes the underline.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onNameClick(name);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.circle_name_color));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ClickableSpan span = findSpan(event);
        // Only ACTION_UP on a name is taken over; down and move still reach TextView. The
        // synthetic ACTION_CANCEL clears the pressed state, so the view's own click does not also
        // fire.
        if (span != null && event.getAction() == MotionEvent.ACTION_UP) {
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            span.onClick(this);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private ClickableSpan findSpan(MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null || !(getText() instanceof Spanned)) {
            return null;
        }
        // Converts the touch point to layout coordinates by removing padding and adding scroll.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        // A touch past either end of a line's text counts as blank, not as a hit on the nearest
        // character's span.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
