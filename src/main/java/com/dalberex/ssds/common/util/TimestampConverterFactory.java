/*
 * Turns epoch-millisecond timestamps into display strings in the device's default time zone:
 * "HH:mm" for today, "昨天" or "前天" plus the time for the two days before, otherwise a date; the
 * other helpers format with fixed patterns.
 */
package com.dalberex.ssds.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimestampConverterFactory {

    public static String format(long setTime) {
        final String LATELY = "昨天";
        final String BEFORE_LATELY = "前天";

        long curTime = System.currentTimeMillis();

        Date curDate = new Date(curTime);
        // Seconds since local midnight: at 15:30:00 this is 55,800, so zeroTime is 55,800,000 ms
        // before now.
        long curSeconds = curDate.getHours() * 60 * 60 + curDate.getMinutes() * 60 + curDate.getSeconds();
        long zeroTime = curTime - curSeconds * 1000;  //今天的“零点”

        if (setTime >= zeroTime) {  //今天
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(setTime);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);  //24小时格式
            int minute = calendar.get(Calendar.MINUTE);
            // Pads single digits, so 9:05 becomes "09:05".
            String _h = hour < 10 ? "0" + hour : hour + "";
            String _m = minute < 10 ? "0" + minute : minute + "";
            return _h + ":" + _m;
        } else if (setTime >= zeroTime - 24 * 60 * 60 * 1000) {  //昨天
            return LATELY + " " + getHourMillis(setTime);
        } else if (setTime >= zeroTime - 2 * 24 * 60 * 60 * 1000) {  //前天
            return BEFORE_LATELY + " " + getHourMillis(setTime);
        } else {
            return getYearMonthDate(setTime);
        }
    }

    public static String getDataTime(long time,String dateFormat) {
        // A zero or negative time gives an empty string instead of a 1970 date.
        if (time > 0) {
            return new SimpleDateFormat(dateFormat).format(time);
        } else {
            return "";
        }
    }

    public static String getHourMillis(long time) {
        return new SimpleDateFormat("HH:mm").format(time);
    }

    public static String getYearMonthDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    public static String getYearMonthDateHourMinutes(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
    }

    public static String getYearMonthDateHourMinutesSecond(long time) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(time);
    }
}
