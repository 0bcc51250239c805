/*
 * Counts seconds on a java.util.Timer and reports them as "mm:ss" to a listener on the thread that
 * created the object. Each tick posts a message to the handler, which formats the current count;
 * the tick then sleeps, keeps sleeping while paused, and adds one. The count is static, so all
 * instances share it, and stopTimer sets it back to zero.
 */
package com.dalberex.ssds.common.util;

import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;

import java.util.Timer;
import java.util.TimerTask;

public class TimerUtils {
    private Timer timer = null;
    private volatile TimerTask timerTask = null;
    private Handler handler = null;
    private boolean paused = false;
    private OnTimerListener listener;
    private final static int MSG_TICK = 0;
    private static long elapsedSeconds;
    private static int initialDelay = 1000;
    private static int period = 1000;

    public TimerUtils() {
        // The no-argument Handler binds to the calling thread's Looper, so build this object on a
        // thread that has one, usually the main thread.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_TICK:
                        dispatchElapsed();
                        break;
                }
            }
        };
    }

    public void pauseTimer(boolean value) {
        paused = value;
    }

    public void sendMessage(int msg) {
        if (handler != null) {
            Message message = Message.obtain(handler, msg);
            handler.sendMessage(message);
        }
    }
    public void setOnTimerListener(OnTimerListener listener) {
        this.listener = listener;
    }

    public void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }

        // Cancelling the earlier task keeps a restart from running two tick tasks on the same
        // timer.
        if (timerTask != null) {
            timerTask.cancel();
        }

        timerTask = new TimerTask() {
            @Override
            public void run() {
                sendMessage(MSG_TICK);
                // 暂停期间不计时
                do {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } while (paused);
                if (timerTask == this) {
                    incrementElapsed();
                }
            }
        };

        if (timer != null) {
            timer.schedule(timerTask, initialDelay, period);
        }
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        elapsedSeconds = 0;
    }

    public static long incrementElapsed() {
        // Post-increment: returns the value before one is added.
        return elapsedSeconds++;
    }

    private void dispatchElapsed() {
        long millis = elapsedSeconds * 1000;
        CharSequence text = DateFormat.format("mm:ss", millis);
        if (listener != null) {
            listener.onStartTimer(String.valueOf(text), millis);
        }
    }

    public interface OnTimerListener {
        void onStartTimer(String txt, long time);
    }
}
