/*
 * Android CountDownTimer subclass that turns each tick's remaining time into days plus zero-padded
 * hours, minutes and seconds. It hands these, with the raw milliseconds, to an optional listener,
 * and forwards onFinish the same way. The listener can be set or replaced at any time and is
 * skipped while null.
 */
package com.dalberex.ssds.common.util;

import android.os.CountDownTimer;

public class CountDownTimerUtil extends CountDownTimer {
    private static final long HOUR_MILLIS = 60 * 60 * 1000;
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;
    private static final long MINUTE_MILLIS = 60 * 1000;
    private OnCountDownTimerListener listener;
    /**
     * @param millisInFuture    总计时长
     * @param countDownInterval 时间间隔 (意思每隔countDownInterval毫秒执行一次onTick()
     */

    public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onTimerFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each unit is taken from what remains after the larger ones, e.g. 90,061,000 ms gives 1
        // day, "01" hours, "01" minutes, "01" seconds. Leftover milliseconds are truncated. Hours
        // stay below 24 and minutes and seconds below 60, so two digits always suffice, while day
        // is passed unpadded.
        long day = millisUntilFinished / DAY_MILLIS;
        long hour = millisUntilFinished - day * DAY_MILLIS;
        hour = hour / HOUR_MILLIS;

        long minute = millisUntilFinished - day * DAY_MILLIS - hour * HOUR_MILLIS;
        minute = minute / MINUTE_MILLIS;

        long second = millisUntilFinished - day * DAY_MILLIS - hour * HOUR_MILLIS - minute * MINUTE_MILLIS;
        second = second / 1000;

        String strHour = String.valueOf(hour);
        if (strHour.length() == 1){
            strHour = "0"+ strHour;
        }

        String strMinute = String.valueOf(minute);
        if (strMinute.length() == 1){
            strMinute = "0"+ strMinute;
        }
        String strSecond = String.valueOf(second);
        if (strSecond.length() == 1){
            strSecond = "0"+ strSecond;
        }
        if (listener != null) {
            listener.onStartTick(millisUntilFinished, day, strHour, strMinute, strSecond);
        }
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    public interface OnCountDownTimerListener {
        /**
         * 每隔countDownInterval秒会回调一次onTick()
         * 自定义倒计时格式
         */
        void onStartTick(long l, long day, String hour, String minute, String second);

        /**
         * 倒计时结束
         */
        void onTimerFinish();
    }
}
