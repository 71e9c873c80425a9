/*
 * Binds each feedback entry to a list row by filling four views: the content, its creation time,
 * the reply text and the reply time. Both times arrive as strings and pass through formatTime
 * before display.
 */
package com.brivomex.fashionshow.publicaudience.mine.setting.feedback.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.model.response.FeedbackResponse;
import com.brivomex.fashionshow.publicaudience.utils.DateUtils;

import java.util.List;

/**
 * 反馈列表页
 */
public class FeedbackListAdapter extends BaseQuickAdapter<FeedbackResponse, BaseViewHolder> {

    public FeedbackListAdapter(@Nullable List<FeedbackResponse> data) {
        super(R.layout.list_item_feedback_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackResponse item) {
        helper.setText(R.id.tv_item_feedback_content, item.getContent())
                .setText(R.id.tv_item_feedback_time, formatTime(item.getCreateTime()))
                .setText(R.id.tv_item_feedback_reply_content, item.getReplyContent())
                .setText(R.id.tv_item_feedback_reply_time, formatTime(item.getReplyTime()));

    }

    /**
     * Parses originTime as a long and formats it with DateUtils as yyyy-MM-dd HH:mm. Null or empty
     * input returns an empty string at once. Non-numeric input such as "abc" makes Long.parseLong
     * throw, and the catch also yields an empty string, so a bad time never breaks row binding.
     */
    private String formatTime(String originTime) {
        if (TextUtils.isEmpty(originTime)) {
            return "";
        }

        String returnValue;
        try {
            returnValue = DateUtils.getDate(Long.parseLong(originTime), "yyyy-MM-dd HH:mm");

        } catch (Exception e) {
            returnValue = "";
        }

        return returnValue;
    }

}
