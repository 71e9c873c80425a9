/*
 * Binds notification entries into swipe-to-delete rows that show the time, title, content and an
 * unread dot. Row taps and delete taps both go to one listener, registered through
 * setOnSlidListener. Taps are ignored until that listener is set, and the position passed on is
 * read when the tap happens. The sliding-button callbacks this adapter implements have empty
 * bodies.
 */
package com.brivomex.fashionshow.publicaudience.message.notification.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.message.im.view.widget.SlidingButtonView;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeListData;
import com.brivomex.fashionshow.publicaudience.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class NotifyAdapter extends BaseQuickAdapter<NoticeListData, BaseViewHolder> implements SlidingButtonView
        .IonSlidingButtonListener {

    /**
     * Null until setOnSlidListener is called; each click handler checks it, so taps before
     * registration do nothing.
     */
    IonSlidingViewClickListener mListener;

    public NotifyAdapter(@Nullable List<NoticeListData> data) {
        super(R.layout.message_list_item_notify_undel, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, NoticeListData item) {
        // The create time is wrapped in a Date and formatted by DateUtils.getTimestampString; the
        // dot is shown only when the item is unread.
        helper.setText(R.id.message_tv_item_notify_time, DateUtils.getTimestampString(new Date(item
                .getCreateTime())))
                .setText(R.id.message_tv_item_notify_content, item.getContent())
                .setText(R.id.message_tv_item_notify_title, item.getTitle())
                .setVisible(R.id.message_mv_item_notify_dot, !item.isRead());
        helper.getView(R.id.rl_notify_item_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // getAdapterPosition is read at click time rather than captured at bind time,
                    // so inserts or removals after binding still give the row's current index;
                    // RecyclerView returns NO_POSITION (-1) if the row is no longer bound to data.
                    mListener.onItemClick(v, helper
                            .getAdapterPosition());
                }
            }
        });

        helper.getView(R.id.tv_item_notify_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDeleteClick(v, helper.getAdapterPosition());
                }
            }
        });
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);
    }

    public void setOnSlidListener(IonSlidingViewClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onMenuIsOpen(View v) {
    }

    @Override
    public void onDownOrMove(SlidingButtonView v) {

    }
}
