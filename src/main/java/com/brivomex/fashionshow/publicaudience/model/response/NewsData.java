/*
 * News item with an id, a title, a cover icon and a publish time in epoch milliseconds.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NewsData {

    private String id;
    private String title;
    private String coverIcon;
    private long publishTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverIcon() {
        return coverIcon;
    }

    /**
     * Builds a new formatter on each call and formats the date as year-month-day in the default
     * time zone; a publishTime of 0 gives the epoch day.
     */
    public String getFormatTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(publishTime));
    }
}
