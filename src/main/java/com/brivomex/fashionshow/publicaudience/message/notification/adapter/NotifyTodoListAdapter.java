package com.brivomex.fashionshow.publicaudience.message.notification.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.baselib.utils.ListUtils;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.message.notification.view.widget.NoticeTodoView;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeTodoData;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeTodoDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class NotifyTodoListAdapter extends BaseQuickAdapter<NoticeTodoDetailResponse, BaseViewHolder> {
    /**
     * Format template given at construction; convert applies it with the subject name as its
     * single argument.
     */
    private String mGuideTitle;

    public NotifyTodoListAdapter(@Nullable List<NoticeTodoDetailResponse> data, String guideTitle) {
        super(R.layout.list_item_notify_todo, data);
        mGuideTitle = guideTitle;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeTodoDetailResponse item) {
        helper.setText(R.id.tv_item_notify_time, item.getInviteTime())
                .addOnClickListener(R.id.tv_item_notify_invite_detail);
        //更新详情视图数据
        NoticeTodoView noticeTodoView = helper.getView(R.id.nv_notice_content);
        String subjectName = item.getSubjectName();
        // A null subject becomes "", so a template such as "%s: tasks" yields ": tasks" rather
        // than "null: tasks".
        String guideMsg = String.format(mGuideTitle, subjectName == null ? "" : subjectName);
        noticeTodoView.setTitle(guideMsg);
        noticeTodoView.setContent(convertData(item.getList()));
    }

    /**
     * 提取网络返回的数据，过滤里面的内容字符串信息
     *
     * @param noticeTodoList 待办消息详情列表
     * @return 要显示的字符串集合
     */
    private List<String> convertData(List<NoticeTodoData> noticeTodoList) {
        // Example: entries with contents "A", a null entry, "" and "B" produce ["A", "B"]; an
        // empty input gives a new empty list, never null.
        List<String> result = new ArrayList<>();
        if (ListUtils.isEmpty(noticeTodoList)) {
            return result;
        }
        for (NoticeTodoData itemData : noticeTodoList) {
            if (itemData == null || TextUtils.isEmpty(itemData.getContent())) {
                continue;
            }
            result.add(itemData.getContent());
        }
        return result;
    }
}
