/*
 * Conversions between epoch milliseconds, Date and text with SimpleDateFormat patterns, and the
 * "m分s秒" texts of order countdowns measured against the server clock (TimeManager).
 */
package com.dalberex.ssds.common.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    public static String longToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Like longToString, but 0 or less (no date) gives "". */
    public static String longToStrings(long millis, String pattern) {
        return millis <= 0 ? "" : longToString(millis, pattern);
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** The parsed date; text that does not fit the pattern throws. */
    public static Date stringToDate(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
    }

    /** The parsed time in milliseconds; text that does not fit the pattern throws. */
    public static long stringToLong(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
    }

    /** The day as "yyyyMMdd", e.g. "20200501". */
    public static String getDateTimeYYYYMMDD(long millis) {
        return longToString(millis, "yyyyMMdd");
    }

    public static String getDate_time(long millis) {
        return longToString(millis, "yyyy-MM-dd HH:mm");
    }

    public static String getDate(Date date) {
        return dateToString(date, "yyyy-MM-dd HH:mm");
    }

    public static boolean isSameDate(long millis1, long millis2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(millis1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(millis2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** Time left until targetTime on the server clock, e.g. "1小时5分3秒" or "5分3秒". */
    public static String countDownTime(Context context, long targetTime) {
        return duration(targetTime - TimeManager.getInstance().getServiceTime());
    }

    /** Time passed since targetTime on the server clock, in the same form as countDownTime. */
    public static String passTime(Context context, long targetTime) {
        return duration(TimeManager.getInstance().getServiceTime() - targetTime);
    }

    private static String duration(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        long days = seconds / 86400;
        long hours = seconds / 3600 % 24;
        long minutes = seconds / 60 % 60;
        StringBuilder text = new StringBuilder();
        if (days > 0) {
            text.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            text.append(hours).append("小时");
        }
        return text.append(minutes).append("分").append(seconds % 60).append("秒").toString();
    }
}
