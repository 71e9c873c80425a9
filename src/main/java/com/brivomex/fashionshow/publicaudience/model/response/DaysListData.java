/*
 * Pairs a day label, dayNum, with its list of ScheduleListSubData entries, exposed through plain
 * getters and setters with no logic of their own.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import java.util.List;

public class DaysListData {


    /**
     * dayNum : 一天
     * schedule : [{"startDate":"2018-12-25 00:00:00","endDate":"2018-12-26 00:00:00","itemsType":"one"},{"startDate":"2018-12-26 00:00:00","endDate":"2018-12-27 00:00:00","itemsType":"two"}]
     */

    private String dayNum;
    /**
     * Stays null when unset; nothing here substitutes an empty list.
     */
    private List<ScheduleListSubData> schedule;

    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public List<ScheduleListSubData> getSchedule() {
        return schedule;
    }

    public void setSchedule(List<ScheduleListSubData> schedule) {
        this.schedule = schedule;
    }

}
