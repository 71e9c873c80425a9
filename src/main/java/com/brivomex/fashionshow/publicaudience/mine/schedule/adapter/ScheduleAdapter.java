/*
 * Renders each ScheduleListSubData as a row of item_invite_schedule_sub. When the invitation state
 * is true, the text turns grey and a completion icon replaces the tappable complete label;
 * otherwise the text is dark and the label is shown. The acceptance sentence depends on whether
 * the signed-in user is the invitation's subject, and that user is read from the greenDAO UserInfo
 * table on every bind. Taps on tv_complete reach the caller through BaseQuickAdapter's child-click
 * listener. The class also holds helpers that attach a ScheduleSubAdapter and a non-scrolling
 * vertical layout manager to a given RecyclerView.
 */
package com.brivomex.fashionshow.publicaudience.mine.schedule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.model.response.ScheduleListSubData;

import java.util.List;

public class ScheduleAdapter extends BaseQuickAdapter<ScheduleListSubData, BaseViewHolder> {

    private Context mContext;
    private ScheduleSubAdapter mAdapter;
    private List<ScheduleListSubData> mData;

    public ScheduleAdapter(Context context, @Nullable List<ScheduleListSubData> data) {
        super(R.layout.item_invite_schedule_sub, data);
        mContext = context;
        mData = data;
    }

    private void initAdapter(RecyclerView recyclerView, List<ScheduleListSubData> subData) {
        mAdapter = new ScheduleSubAdapter(mContext, subData);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleListSubData item) {
        // unique() expects at most one UserInfo row, and getId is called on its result, so a
        // stored user must exist whenever a row binds.
        UserInfo userInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();
        String userId = userInfo.getId();
        String subjectId = item.getInviteSubjectId();
        // A true state means the step is done: text turns grey (#969696), the icon is shown and
        // the complete label is hidden.
        if (item.getInviteState()){
            helper.setTextColor(R.id.tv_schedule_company, Color.parseColor("#969696"))
                    .setTextColor(R.id.tv_invite_receiver,Color.parseColor("#969696"));
            helper.setVisible(R.id.tv_complete,false);
            helper.setVisible(R.id.iv_complete,true);
        }else {
            helper.setTextColor(R.id.tv_schedule_company,Color.parseColor("#424242"))
                    .setTextColor(R.id.tv_invite_receiver,Color.parseColor("#424242"));
            helper.setVisible(R.id.tv_complete,true);
            helper.setVisible(R.id.iv_complete,false);
        }

        // TextUtils.equals treats two nulls as equal, so if both ids are null the "accepted your
        // invitation" wording is used.
        if (TextUtils.equals(userId,subjectId)){
            helper.setText(R.id.tv_schedule_company, item.getActor() + "接受了您的邀约");
        }else {
            helper.setText(R.id.tv_schedule_company,"接受了" + item.getActor() + "的邀约");
        }
        helper.setText(R.id.tv_invite_receiver, item.getReceptionist());
        // Registering the child view lets a click listener set on this adapter receive taps on the
        // complete label with the row's position.
        helper.addOnClickListener(R.id.tv_complete);
    }

    /**
     * 初始化recyclerview，禁止其纵向滚动
     */
    private void initRecycler(RecyclerView recyclerView) {
        // Returning false from canScrollVertically stops this list from handling vertical
        // scrolling itself.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setSmoothScrollbarEnabled(false);
        recyclerView.setLayoutManager(manager);
        //RecyclerView尺寸不随adapter内容变化
        recyclerView.setHasFixedSize(true);
    }
}
