/*
 * Binds the same row layout as ScheduleAdapter with the same subject-dependent acceptance text. It
 * changes no colours and does not toggle the completion icon. It looks up the stored user on each
 * bind and registers tv_complete for child-click callbacks.
 */
package com.brivomex.fashionshow.publicaudience.mine.schedule.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.model.response.ScheduleListSubData;

import java.util.List;

public class ScheduleSubAdapter extends BaseQuickAdapter<ScheduleListSubData, BaseViewHolder> {

    public ScheduleSubAdapter(Context context, @Nullable List<ScheduleListSubData> data) {
        super(R.layout.item_invite_schedule_sub, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleListSubData item) {
        // Same precondition as the outer adapter: a single stored UserInfo must exist, otherwise
        // getId fails.
        UserInfo userInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();
        String userId = userInfo.getId();
        String subjectId = item.getInviteSubjectId();
        if (TextUtils.equals(userId,subjectId)){
            helper.setText(R.id.tv_schedule_company, item.getActor() + "接受了您的邀约");
        }else {
            helper.setText(R.id.tv_schedule_company,"接受了" + item.getActor() + "的邀约");
        }
        helper.addOnClickListener(R.id.tv_complete);
    }

}
