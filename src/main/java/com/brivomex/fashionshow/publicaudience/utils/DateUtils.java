/*
 * Formats and parses dates with SimpleDateFormat in the device's default locale, and builds
 * relative, chat-style timestamps. Every formatting overload ends in getDate(Date, String), which
 * creates a new formatter on each call.
 */
package com.brivomex.fashionshow.publicaudience.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String getDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String getDate(long millis, String pattern) {
        return getDate(new Date(millis), pattern);
    }

    public static Calendar getDate(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static String getDateToString(long millis) {
        return getDate(millis, "yyyy-MM-dd HH:mm");
    }

    public static String getCurrentDateStr() {
        return getDate(new Date(), "yyyy-MM-dd");
    }

    /**
     * Parses the text with the given pattern and returns epoch milliseconds; when the text does
     * not match, the current time is returned instead of an error.
     */
    public static long formatDateToMillis(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    /**
     * Compares the date with now. A different calendar year gives the full "yyyy-MM-dd HH:mm". In
     * the same year, the day-of-year difference picks the form: 0 gives "HH:mm", 1 gives the
     * yesterday label plus the time, and any other value gives "MM-dd HH:mm". A Dec 31 date seen
     * on Jan 1 differs in year, so it gets the full form.
     */
    public static String getTimestampString(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = getDate(date.getTime());
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return getDate(date, "yyyy-MM-dd HH:mm");
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return getDate(date, "HH:mm");
        }
        if (days == 1) {
            return "昨天 " + getDate(date, "HH:mm");
        }
        return getDate(date, "MM-dd HH:mm");
    }
}
