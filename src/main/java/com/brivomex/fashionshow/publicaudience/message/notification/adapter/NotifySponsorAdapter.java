/*
 * Binds sponsor notifications into rows with a formatted creation time and content, and colors the
 * content by read state. A "more" view is shown only when the content wraps past four lines, and
 * that check waits until the text has been laid out. Taps on the detail view are reported through
 * the base adapter's child-click mechanism.
 */
package com.brivomex.fashionshow.publicaudience.message.notification.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeListData;
import com.brivomex.fashionshow.publicaudience.utils.DateUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Date;
import java.util.List;

public class NotifySponsorAdapter extends BaseQuickAdapter<NoticeListData, BaseViewHolder> {
    private int mUnReadColor = Color.parseColor("#424242");
    private int mReadColor = Color.parseColor("#c7c7c7");

    public NotifySponsorAdapter(@Nullable List<NoticeListData> data) {
        super(R.layout.list_item_notify_sponsor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListData item) {
        helper.setText(R.id.tv_item_notify_time, DateUtils.getDate(new Date(item
                .getCreateTime()), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_item_notify_content, item.getContent())
                .addOnClickListener(R.id.tv_item_notify_invite_detail);
        final TextView textContent = helper.getView(R.id.tv_item_notify_content);
        final AutoLinearLayout mMoreView = helper.getView(R.id.ll_notify_todo_has_more_data);
        if (item.isRead()) {
            textContent.setTextColor(mReadColor);
        } else {
            textContent.setTextColor(mUnReadColor);
        }
        // Posting runs the check after the TextView has been measured; before layout, getLineCount
        // can return 0. For example, content that wraps to 5 lines shows the more view and 4 lines
        // hides it; the else branch also resets recycled rows.
        textContent.post(new Runnable() {
            @Override
            public void run() {
                if (textContent.getLineCount() > 4) {
                    //大于最大显示行数，目前为四行。则显示更多按钮
                    mMoreView.setVisibility(View.VISIBLE);
                } else {
                    mMoreView.setVisibility(View.GONE);
                }
            }
        });

    }
}
