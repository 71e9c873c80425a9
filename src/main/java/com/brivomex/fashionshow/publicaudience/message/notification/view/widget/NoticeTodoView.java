package com.brivomex.fashionshow.publicaudience.message.notification.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivomex.fashionshow.publicaudience.R;

import java.util.List;

/** 待办通知：标题加逐条编号的待办内容 */
public class NoticeTodoView extends LinearLayout {

    private TextView mTitle;
    private LinearLayout mItems;

    public NoticeTodoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_notice_todo, this);
        mTitle = findViewById(R.id.tv_notice_todo_title);
        mItems = findViewById(R.id.ll_notice_todo_items);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setContent(List<String> contents) {
        // Earlier items are removed first, so each call replaces the list; contents must be
        // non-null, and an empty list leaves no items.
        mItems.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < contents.size(); i++) {
            // Inflated against mItems without attaching, so the container's layout params apply;
            // the item layout's root must be a TextView.
            TextView item = (TextView) inflater.inflate(R.layout.view_notice_todo_item, mItems, false);
            // The number is the 1-based index: the first string is formatted with 1, the second
            // with 2.
            item.setText(getContext().getString(R.string.notice_todo_item, i + 1, contents.get(i)));
            mItems.addView(item);
        }
    }
}
