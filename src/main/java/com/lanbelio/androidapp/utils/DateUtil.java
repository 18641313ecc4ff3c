/*
 * Formats today's date shifted by a number of days.
 */
package com.lanbelio.androidapp.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {

    /**
     * 今天前后 day 天的日期，格式 yyyy-MM-dd；负数为之前
     */
    public static String getOtherDay(int day) {
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls over the month and year, so -1 on the first of a month gives the last day
        // of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, day);
        // A new formatter is made on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
