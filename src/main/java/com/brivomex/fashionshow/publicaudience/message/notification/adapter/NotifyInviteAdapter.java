/*
 * Binds invitation notifications into rows that show a formatted creation time, the message, an
 * invitation time and a status label whose icon depends on the item's verify state. Read items are
 * drawn in the lighter gray and unread ones in the darker gray. Taps on the detail view are
 * reported through the base adapter's child-click mechanism, registered with addOnClickListener.
 */
package com.brivomex.fashionshow.publicaudience.message.notification.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeListData;
import com.brivomex.fashionshow.publicaudience.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class NotifyInviteAdapter extends BaseQuickAdapter<NoticeListData, BaseViewHolder> {

    /**
     * Darker gray, applied to unread rows; mRefuseColor, the lighter gray, is applied to read
     * rows.
     */
    private int mUsedColor = Color.parseColor("#424242");
    private int mRefuseColor = Color.parseColor("#c7c7c7");

    public NotifyInviteAdapter(@Nullable List<NoticeListData> data) {
        super(R.layout.list_item_notify_invite_status, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListData item) {
        Date date = new Date();
        date.setTime(item.getCreateTime());
        helper.setText(R.id.tv_item_notify_time, DateUtils.getDate(date,"yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_item_notify_invite_message, item.getContent())
                .addOnClickListener(R.id.tv_item_notify_invite_detail);
        TextView tvMessage = helper.getView(R.id.tv_item_notify_invite_message);
        TextView tvStatus = helper.getView(R.id.tv_item_notify_invite_status);
        TextView tvInviteTime = helper.getView(R.id.tv_item_notify_invite_time);
        // Only the exact strings "APPROVE" and "PENDING" are matched; any other state, including
        // null, falls through to the refused label and icon.
        if (TextUtils.equals(item.getVerifyState(), "APPROVE")) {
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fq_yqr_icon, 0, 0, 0);
            tvStatus.setText("已接受");
        } else if (TextUtils.equals(item.getVerifyState(), "PENDING")){
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fq_dqr_icon, 0, 0, 0);
            tvStatus.setText("待接受");
        } else {
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fq_bjj_icon, 0, 0, 0);
            tvStatus.setText("已拒绝");
        }
        // Both views get a color on every bind because a recycled row keeps whatever color the
        // previous item set.
        if (item.isRead()){
            tvInviteTime.setTextColor(mRefuseColor);
            tvMessage.setTextColor(mRefuseColor);
        } else {
            tvInviteTime.setTextColor(mUsedColor);
            tvMessage.setTextColor(mUsedColor);
        }
        // The label prefix is always written, so an empty or null invite time shows just the label
        // instead of stale text from a recycled row.
        if (!TextUtils.isEmpty(item.getInviteTime())){
            tvInviteTime.setText(TextUtils.concat("邀约时间：" , item.getInviteTime()));
        }else {
            tvInviteTime.setText("邀约时间：");
        }
    }
}
