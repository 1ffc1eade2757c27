/*
 * Formats timestamps for lists, chat and listing pages, and also supplies the current year,
 * today's midnight, countdown text and ids. Each date formatter first passes its input through
 * toMillis, so the same call accepts seconds or milliseconds. The relative formatters compare
 * against getTodayStartSeconds to choose between the today, yesterday and older forms. The String
 * overloads format only all-digit input and pass anything else through. Dates use the device's
 * default time zone with Locale.CHINA patterns.
 */
package com.peldavik.base.util;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 时间工具
 *
 * <p>接口里的时间有秒也有毫秒：小于1e11的值按秒处理</p>
 */
public class TimeUtils
{
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final String[] EXPECT_TYPES = {"全天", "上午", "下午"};
    /**
     * Seeded with the current second modulo 100000, so the first id after start is that value plus
     * one, and each later call adds one.
     */
    private static final AtomicInteger NOTIFY_ID = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 100000));

    /**
     * 秒或毫秒时间戳统一为毫秒
     */
    public static long toMillis(long time) {
        // Values below 1e11 are taken as seconds: 1600000000 becomes 1600000000000, while a
        // millisecond value is already above 1e11 and passes unchanged.
        return time < 100000000000L ? time * 1000 : time;
    }

    public static String formatDate(long time, String pattern) {
        // A new SimpleDateFormat is made for each call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(toMillis(time)));
    }

    /**
     * 日期，如2020-01-02
     */
    public static String formatDate(long time) {
        return formatDate(time, "yyyy-MM-dd");
    }

    /**
     * 数字时间戳按日期显示，非数字原样返回
     */
    public static String formatDate(String time) {
        if (StringUtils.isEmpty(time) || !time.trim().matches("^\\d+$"))
            return time == null ? "" : time;
        return formatDate(Long.parseLong(time.trim()));
    }

    /**
     * 相对时间：刚刚、N分钟前、N小时前、昨天 HH:mm；更早的今年显示MM-dd，往年yyyy-MM-dd
     */
    public static String formatTime(long time) {
        if (time <= 0)
            return "";
        long millis = toMillis(time);
        long diff = System.currentTimeMillis() - millis;
        // A future time gives a negative difference and also shows as "刚刚".
        if (diff < MINUTE)
            return "刚刚";
        // Minutes are checked before the calendar day, so at 00:30 a time from 23:50 reads "40分钟前"
        // rather than yesterday.
        if (diff < HOUR)
            return diff / MINUTE + "分钟前";
        // This branch covers times from today that are over an hour old: at 10:00, a 07:30 time
        // shows "2小时前" because the division truncates.
        if (millis >= getTodayStartSeconds() * 1000)
            return diff / HOUR + "小时前";
        // Yesterday spans exactly the 24 hours before today's midnight.
        if (millis >= getTodayStartSeconds() * 1000 - DAY)
            return "昨天 " + formatDate(millis, "HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR) == getCurrentYear() ? formatDate(millis, "MM-dd") : formatDate(millis, "yyyy-MM-dd");
    }

    public static String formatTime(String time) {
        if (StringUtils.isEmpty(time) || !time.trim().matches("^\\d+$"))
            return time == null ? "" : time;
        return formatTime(Long.parseLong(time.trim()));
    }

    /**
     * 聊天消息时间：今天HH:mm，昨天"昨天 HH:mm"，今年MM-dd HH:mm，往年yyyy-MM-dd HH:mm
     */
    public static String format(long time) {
        long millis = toMillis(time);
        // Unlike formatTime, this method has no guard for zero, and a future time falls into the
        // today branch.
        long todayStart = getTodayStartSeconds() * 1000;
        if (millis >= todayStart)
            return formatDate(millis, "HH:mm");
        if (millis >= todayStart - DAY)
            return "昨天 " + formatDate(millis, "HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR) == getCurrentYear() ? formatDate(millis, "MM-dd HH:mm") : formatDate(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * 房源更新时间：今天更新、N天前更新、日期更新
     */
    public static String formatUpdateTime(long time) {
        if (time <= 0)
            return "";
        long millis = toMillis(time);
        long todayStart = getTodayStartSeconds() * 1000;
        if (millis >= todayStart)
            return "今天更新";
        // Counts whole days back from today's midnight and adds one: a time one hour before
        // midnight gives 1, and one 24.5 hours before gives 2. Up to 30 days shows the day count;
        // anything older shows the date.
        long days = (todayStart - millis) / DAY + 1;
        if (days <= 30)
            return days + "天前更新";
        return formatDate(millis) + "更新";
    }

    public static String formatUpdateTime(String time) {
        if (StringUtils.isEmpty(time) || !time.trim().matches("^\\d+$"))
            return time == null ? "" : time;
        return formatUpdateTime(Long.parseLong(time.trim()));
    }

    /**
     * 倒计时，秒数显示为"N天HH:mm:ss"，不足一天时省去天
     */
    public static String formatCountdown(long seconds) {
        if (seconds < 0)
            seconds = 0;
        // For example, 90061 seconds gives 1 day with 3661 seconds left over, so "1天01:01:01"; 59
        // seconds gives "00:00:59".
        long days = seconds / 86400;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天" + hms : hms;
    }

    /**
     * 期望看房时间，如"2020-01-02 上午"；类型0全天、1上午、2下午
     */
    public static String formatExpectTime(long time, int expectType) {
        // A type outside 0 to 2 gets an empty label, and trim then removes the trailing space,
        // leaving just the date.
        String type = expectType >= 0 && expectType < EXPECT_TYPES.length ? EXPECT_TYPES[expectType] : "";
        return (formatDate(time) + " " + type).trim();
    }

    public static long getCurrentSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 今天零点的秒数
     */
    public static long getTodayStartSeconds() {
        Calendar calendar = Calendar.getInstance();
        // Clearing the hour, minute, second and millisecond in the default time zone gives local
        // midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * 新的视图id，不与已有id冲突
     */
    public static int generateId() {
        return View.generateViewId();
    }

    /**
     * 递增的通知id
     */
    public static int getNotifyId() {
        return NOTIFY_ID.incrementAndGet();
    }
}
