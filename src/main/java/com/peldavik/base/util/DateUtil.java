/*
 * Date formatting delegates to TimeUtils; getMonthText maps zero-based month numbers to Chinese
 * month names.
 */
package com.peldavik.base.util;

/**
 * 日期显示
 */
public class DateUtil
{
    private static final String[] MONTHS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};

    public static String formatTime(long time) {
        return TimeUtils.format(time);
    }

    public static String formatDate(long time) {
        return TimeUtils.formatDate(time);
    }

    public static String formatUpdateTime(long time) {
        return TimeUtils.formatUpdateTime(time);
    }

    public static String formatUpdateTime(String time) {
        return TimeUtils.formatUpdateTime(time);
    }

    /**
     * Calendar.MONTH(0起)的中文月份，如0 -> "一"
     */
    public static String getMonthText(int month) {
        // Outside 0..11 it falls back to the one-based number as digits, e.g. 12 gives "13".
        return month >= 0 && month < MONTHS.length ? MONTHS[month] : String.valueOf(month + 1);
    }
}
