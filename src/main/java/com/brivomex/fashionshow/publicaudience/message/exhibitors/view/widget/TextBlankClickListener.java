/*
 * Two click callbacks set on CommentTextView; EFCommentWidget acts only on onBlankClick.
 */
package com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget;

import android.view.View;

public interface TextBlankClickListener {

    void onBlankClick(View view);

    void onLongClick(View view);
}
