/*
 * Sends the schedule screen's server requests and passes the results to the view: a paged schedule
 * list, the receptionist list, and marking one invite as done. Each method fills a request object
 * and posts it through BaseNewRequest. An anonymous EFDataCallback then forwards success or
 * failure to mScheduleView. For the schedule list, the nested year/month/day response is flattened
 * into three structures that the view uses together: per-month day lists for the calendar, one
 * flat list of every entry, and a map from "year-month-day" keys to that day's entries.
 */
package com.brivomex.fashionshow.publicaudience.mine.schedule.presenter;

import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.mine.schedule.ScheduleContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.GetReceptionistRequest;
import com.brivomex.fashionshow.publicaudience.model.request.ScheduleListRequest;
import com.brivomex.fashionshow.publicaudience.model.request.UpdateInviteStateRequest;
import com.brivomex.fashionshow.publicaudience.model.response.DaysListData;
import com.brivomex.fashionshow.publicaudience.model.response.ReceptionistData;
import com.brivomex.fashionshow.publicaudience.model.response.ScheduleListData;
import com.brivomex.fashionshow.publicaudience.model.response.ScheduleListSubData;
import com.brivomex.fashionshow.publicaudience.utils.ListUtils;
import com.haibin.calendarview.MonthData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchedulePresenter implements ScheduleContract.Presenter {
    /**
     * The view that every callback reports to. It is set once in the constructor and never
     * cleared, so responses that arrive later still call into it.
     */
    private ScheduleContract.ScheduleView mScheduleView;

    public SchedulePresenter(ScheduleContract.ScheduleView mScheduleView) {
        this.mScheduleView = mScheduleView;
    }

    @Override
    public void start() {

    }

    @Override
    public void getScheduleList(String date, String receptionist, int page, int pageSize) {
        ScheduleListRequest request = new ScheduleListRequest();
        // The exhibition id is the same constant that getReceptionist sends.
        request.exhibitionId = "7b7cb5b44b6f40fe8b318bca34738d8d";
        request.date = date;
        request.receptionist = receptionist;
        request.page = page;
        request.pageSize = pageSize;
        // When the post finishes, onFailed and onDevFailed both end in getScheduleListFailed;
        // onStateCode only runs the base handling and does not notify the view.
        new BaseNewRequest<>(request).post(new EFDataCallback<List<ScheduleListData>>(ScheduleListData.class, true) {
            @Override
            public void onFailed(String msg) {
                mScheduleView.getScheduleListFailed(msg);
            }

            @Override
            public void onDataSuccess(List<ScheduleListData> data) {
                // All three outputs are built in one pass over the response, so they stay
                // consistent with each other.
                List<MonthData> mMonthDataList = new ArrayList<>();
                List<ScheduleListSubData> mDataSource = new ArrayList<>();
                Map<String, List<ScheduleListSubData>> scheduleDataMap = new HashMap<>();
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        String year = data.get(i).getYear();
                        String month = data.get(i).getMonth();
                        List<DaysListData> daysListDataList = data.get(i).getDaysListData();
                        MonthData monthData = null;
                        List<String> dayList = null;
                        // A month with a null or empty day list gets no MonthData, so it does not
                        // appear in the month strip or the calendar marks.
                        if (!ListUtils.isEmpty(daysListDataList)) {
                            dayList = new ArrayList<>();
                            for (int t = 0; t < daysListDataList.size(); t++) {
                                List<ScheduleListSubData> schedule = daysListDataList.get(t).getSchedule();
                                // The flat list keeps server order: month by month, then day by
                                // day, then entry by entry.
                                mDataSource.addAll(schedule);
                                String day = daysListDataList.get(t).getDayNum();
                                // A new MonthData is made for every day, but all of them share the
                                // month's dayList, so the one added after the loop holds every day
                                // of that month.
                                monthData = new MonthData();
                                // The key joins the year, month and day strings with dashes
                                // exactly as received; any lookup must build the key the same way
                                // to find the entries.
                                scheduleDataMap.put(year + "-" + month + "-" + day, daysListDataList.get(t).getSchedule());
                                monthData.setMonth(month);
                                monthData.setYear(year);
                                dayList.add(day);
                                monthData.setDayList(dayList);
                            }
                            mMonthDataList.add(monthData);
                        }
                    }
                    // Both branches report success; null or empty data produces empty lists and an
                    // empty map, and the raw data is passed through unchanged, even when it is
                    // null.
                    mScheduleView.getScheduleListSuccess(data, mMonthDataList, mDataSource, scheduleDataMap);
                } else {
                    mScheduleView.getScheduleListSuccess(data, mMonthDataList, mDataSource, scheduleDataMap);
                }
            }

            @Override
            public void onDevFailed(String msg) {
                // The base handling runs first, then the same failure path as onFailed is used.
                super.onDevFailed(msg);
                mScheduleView.getScheduleListFailed(msg);
            }

            @Override
            public void onStateCode(String message) {
                super.onStateCode(message);
            }
        });
    }

    @Override
    public void getReceptionist() {
        GetReceptionistRequest request = new GetReceptionistRequest();
        request.exhibitionId = "7b7cb5b44b6f40fe8b318bca34738d8d";
        // The receptionist list is forwarded unchanged; only onFailed reaches the view, while
        // onDevFailed and onStateCode run just the base handling.
        new BaseNewRequest<>(request).post(new EFDataCallback<List<ReceptionistData>>(ReceptionistData.class, true) {

            @Override
            public void onDataSuccess(List<ReceptionistData> data) {
                mScheduleView.getReceptionistSuccess(data);
            }

            @Override
            public void onFailed(String msg) {
                mScheduleView.getReceptionistFailed(msg);
            }

            @Override
            public void onDevFailed(String msg) {
                super.onDevFailed(msg);
            }

            @Override
            public void onStateCode(String message) {
                super.onStateCode(message);
            }
        });
    }

    @Override
    public void updateInviteState(String id, int position) {
        UpdateInviteStateRequest updateInviteStateRequest = new UpdateInviteStateRequest();
        updateInviteStateRequest.id = id;
        // The state is always sent as true, so this call only marks an invite as done and never
        // reverts it.
        updateInviteStateRequest.inviteState = true;
        new BaseNewRequest<>(updateInviteStateRequest).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onFailed(String msg) {
                mScheduleView.updateInviteStateFailed();
            }

            @Override
            public void onDataSuccess(Object data) {
                // The position is echoed back so that the view can update the same row it was
                // called for.
                mScheduleView.updateInviteStateSuccess(position);
            }
        });
    }
}
