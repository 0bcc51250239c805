/*
 * CountDownTimer of the ds screens: each tick is handed to the listener as whole days plus
 * two-digit hours, minutes and seconds (90,061,000 ms gives 1, "01", "01", "01"), and the end as
 * onTimerFinish. It is the ds twin of common.util.CountDownTimerUtil, whose listener also gets the
 * raw milliseconds.
 */
package com.dalberex.ssds.ui.ds.util;

import android.os.CountDownTimer;

public class CountDownTimerUtil extends CountDownTimer {
    private static final long SECOND_MILLIS = 1000;
    private static final long MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;
    private OnCountDownTimerListener listener;

    public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long day = millisUntilFinished / DAY_MILLIS;
        long hour = millisUntilFinished % DAY_MILLIS / HOUR_MILLIS;
        long minute = millisUntilFinished % HOUR_MILLIS / MINUTE_MILLIS;
        long second = millisUntilFinished % MINUTE_MILLIS / SECOND_MILLIS;
        if (listener != null) {
            listener.onStartTick(day, twoDigits(hour), twoDigits(minute), twoDigits(second));
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onTimerFinish();
        }
    }

    private static String twoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    public interface OnCountDownTimerListener {
        void onStartTick(long day, String hour, String minute, String second);

        void onTimerFinish();
    }
}
