/*
 * Converts elapsed time between milliseconds, seconds text and zero-padded hh:mm:ss text.
 */
package com.lanbelio.androidapp.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class TimeUtils {


    /**
     * 将毫秒数格式化为 时:分:秒
     *
     * @param msec 毫秒数
     */
    public static String formatChange(long msec) {
        // Whole seconds only; leftover milliseconds are dropped. Example: 3723000 ms gives 3723 s,
        // second 3, totalMinutes 62, minute 2, hour 1, so "01:02:03". Hours do not wrap at 24, and
        // the "00" pattern pads without truncating, so 100 hours prints "100".
        int totalSeconds = (int) (msec / 1000L);
        int second = totalSeconds % 60;
        int totalMinutes = (totalSeconds - second) / 60;
        int minute = totalMinutes % 60;
        int hour = (totalMinutes - minute) / 60;
        DecimalFormat df = new DecimalFormat("00");
        String hou = df.format(hour);
        String min = df.format(minute);
        String sec = df.format(second);
        return hou + ":" + min + ":" + sec;
    }


    /**
     * 60分钟之内的时间：用时为整分钟时，比较其分钟部分（毫秒）与 msec1 是否相等
     *
     * @param usedTime 用时（毫秒）
     * @param msec1    要比较的毫秒数
     */
    public static boolean getMinToMillion(long usedTime, long msec1) {
        int totalSeconds = (int) (usedTime / 1000L);
        int second = totalSeconds % 60;
        int minute = (totalSeconds - second) / 60 % 60;
        // Only exact minutes count, and the modulo above drops whole hours. Example: 3900000 ms is
        // 3900 s, second 0, minute 65 % 60 = 5, giving 300000; 301000 ms has second 1, giving 0,
        // so it matches only when msec1 is 0.
        long totalmicroSecond = second == 0 ? minute * 60 * 1000 : 0L;
        return totalmicroSecond == msec1;
    }

    /**
     * 时间戳转 毫秒
     *
     * @param time
     * @return
     */
    public static long getMillons(String time) {
        // Null counts as zero seconds; any other text must parse as a long or Long.parseLong
        // throws NumberFormatException.
        if (time == null) {
            time = "0";
        }
        return Long.parseLong(time) * 1000;

    }


    /**
     * Parses text with optional 时, 分 and 秒 markers, consumed in that order. Example: "1时5分30秒"
     * yields 1, 5 and 30, padded to "01:05:30"; "5分" yields "00:05:00". Missing parts become 00,
     * one-digit parts get a leading zero, and longer parts pass through unchanged.
     */
    public static String getHMSTime(String useTime) {
        if (TextUtils.isEmpty(useTime)) {
            return "00:00:00";
        }
        StringBuilder hour = new StringBuilder();
        StringBuilder minute = new StringBuilder();
        StringBuilder second = new StringBuilder();
        if (useTime.contains("时")) {
            String[] split = useTime.split("时");
            hour.append(split[0]);
            if (split.length > 1) {
                useTime = split[1];
            }

        }
        if (useTime.contains("分")) {
            String[] split = useTime.split("分");
            minute.append(split[0]);
            if (split.length > 1) {
                useTime = split[1];
            }
        }

        if (useTime.contains("秒")) {
            String[] split = useTime.split("秒");
            second.append(split[0]);

        }
        if (TextUtils.isEmpty(hour)) {
            hour.append("00");
        }
        if (TextUtils.isEmpty(minute)) {
            minute.append("00");
        }
        if (TextUtils.isEmpty(second)) {
            second.append("00");
        }
        if (hour.length() == 1) {
            hour.insert(0, "0");
        }
        if (minute.length() == 1) {
            minute.insert(0, "0");
        }
        if (second.length() == 1) {
            second.insert(0, "0");
        }
        String houStr = hour.append(":").toString();
        String minStr = minute.append(":").toString();
        String secStr = second.toString();
        return houStr + minStr + secStr;
    }
}
