/*
 * One month of schedule: year and month as strings, with the days listed under it.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import java.util.List;

public class ScheduleListData {

    private String year;
    private String month;
    private List<DaysListData> daysListData;

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public List<DaysListData> getDaysListData() {
        return daysListData;
    }
}
