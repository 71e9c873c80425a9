// Replacement of the app's modified CalendarView copy: one month (year, month) and its days that hold schedules.
package com.haibin.calendarview;

import java.util.List;

public class MonthData {
    private String year;
    private String month;
    private List<String> dayList;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<String> getDayList() {
        return dayList;
    }

    public void setDayList(List<String> dayList) {
        this.dayList = dayList;
    }
}
