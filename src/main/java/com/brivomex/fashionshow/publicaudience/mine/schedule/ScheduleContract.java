package com.brivomex.fashionshow.publicaudience.mine.schedule;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;
import com.brivomex.fashionshow.publicaudience.model.response.ReceptionistData;
import com.brivomex.fashionshow.publicaudience.model.response.ScheduleListData;
import com.brivomex.fashionshow.publicaudience.model.response.ScheduleListSubData;
import com.haibin.calendarview.MonthData;

import java.util.List;
import java.util.Map;

public class ScheduleContract {

    public interface Presenter extends BasePresenter {

        /**
         * 查询邀约接待风格
         */
        void getReceptionist();

        /**
         * 查询列表
         *
         * @param startDate  开始日期
         * @param endDate    结束日期
         * @param pageNumber 页数
         * @param pageSize   每页个数
         */
        void getScheduleList(String startDate, String endDate, int pageNumber,int pageSize);

        /**
         * 修改邀约状态
         *
         * @param inviteId    要修改的id
         * @param inviteState 修改成的状态
         */
        void updateInviteState(String inviteId, int inviteState);

    }

    public interface ScheduleView extends BaseView<Presenter> {

        /**
         * 查询列表成功
         *
         * @param data 数据list
         */
        void getScheduleListSuccess(List<ScheduleListData> data, List<MonthData> monthList, List<ScheduleListSubData> listAll, Map<String, List<ScheduleListSubData>> data2);

        /**
         * 查询列表失败
         *
         * @param msg 错误信息
         */
        void getScheduleListFailed(String msg);

        /**
         * 修改邀约状态成功
         *
         * @param position 状态对应的position
         */
        void updateInviteStateSuccess(int position);

        /**
         * 修改邀约状态失败
         */
        void updateInviteStateFailed();

        /**
         * 获取邀约接待风格成功
         * @param receptionistData 风格list
         */
        void getReceptionistSuccess(List<ReceptionistData> receptionistData);

        /**
         * 获取邀约接待风格失败
         * @param msg 错误信息
         */
        void getReceptionistFailed(String msg);

    }

}
