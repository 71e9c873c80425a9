/*
 * Binds each list string to a row from the message_list_item_im_content layout, but the row's text
 * comes from a CommentModel built per row rather than from the string itself. Row content
 * alternates by adapter position, and every row's CommentTextView gets a listener that shows a
 * toast on a blank-area click.
 */
package com.brivomex.fashionshow.publicaudience.message.exhibitors.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.baselib.BaseApp;
import com.brivomex.fashionshow.baselib.utils.TUtils;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.CommentModel;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.CommentTextView;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.TextBlankClickListener;

import java.util.List;

public class MessageExhibitorsContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MessageExhibitorsContentAdapter(@Nullable List<String> data) {
        super(R.layout.message_list_item_im_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CommentTextView messageContent = helper.getView(R.id.message_tv_item_exhibitors_content);
        CommentModel commentModel;
        // Even positions (0, 2, 4…) get a model with only a review name; odd positions also set a
        // reply name, so the text view receives two names.
        if(helper.getAdapterPosition() % 2 == 0){
            commentModel = new CommentModel(1L, 0L, "上市的开发商降低了");
            commentModel.setReviewUName("拉巴拉");
        } else {
            commentModel = new CommentModel(1L, 2L, "斯蒂芬了斯蒂芬");
            commentModel.setReviewUName("巴拉巴");
            commentModel.setReplyUName("拉巴拉");
        }
        messageContent.setReply(commentModel);

        messageContent.setListener(new TextBlankClickListener() {
            @Override
            public void onBlankClick(View view) {
                TUtils.showToast(BaseApp.getInstance(),"onBlankClick");
            }

            @Override
            public void onLongClick(View view) {

            }
        });
    }
}
