/*
 * Text formatting helpers for a character check, percentages, download speeds and zero-padded
 * times. They use Locale.CHINA so the output always has ASCII digits.
 */
package com.lanbelio.androidapp.utils;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Anything outside digits, ASCII letters and the CJK range 4E00 to 9FA5 matches, so spaces and
     * punctuation count: "a b" is special, "ab中" is not.
     */
    private static final Pattern SPECIAL_CHAR = Pattern.compile("[^0-9a-zA-Z\\u4e00-\\u9fa5]");

    /**
     * 是否含有数字、字母、汉字以外的字符
     */
    public static boolean isSpecialChar(String str) {
        return SPECIAL_CHAR.matcher(str).find();
    }

    /**
     * 小数转百分比，如 0.25 → "25%"
     */
    public static String formattedDecimalToPercentage(double decimal, int fractionDigits) {
        // Uses half-even rounding and digit grouping, so 12.5 with 0 digits gives "1,250%".
        NumberFormat format = NumberFormat.getPercentInstance(Locale.CHINA);
        format.setMinimumFractionDigits(fractionDigits);
        format.setMaximumFractionDigits(fractionDigits);
        return format.format(decimal);
    }

    /**
     * 下载速度(字节/秒)，如 "512.0KB/s"、"1.2MB/s"
     */
    public static String getFormatSpeed(double bytesPerSecond) {
        double kb = bytesPerSecond / 1024;
        // 1,258,291 bytes is 1228.8 KB, which is at least 1024, so it is shown as "1.2MB/s".
        if (kb < 1024) {
            return String.format(Locale.CHINA, "%.1fKB/s", kb);
        }
        return String.format(Locale.CHINA, "%.1fMB/s", kb / 1024);
    }

    /**
     * 补足两位，如 5 → "05"
     */
    public static String int2strOf2(long value) {
        return String.format(Locale.CHINA, "%02d", value);
    }

    /**
     * 秒转时长，如 3725 → "01:02:05"
     */
    public static String second2HD(long seconds) {
        // Hours are not capped, so 360000 gives "100:00:00".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
