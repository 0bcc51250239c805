/*
 * Shows a skippable countdown dialog that cannot be dismissed with back or an outside touch.
 * show() starts a CountDownTimer built from the constructor's duration and interval, and each tick
 * writes the remaining whole seconds into the skip label. The dialog ends either when the timer
 * runs out or when skip is tapped; both paths call the finish listener, dismiss and drop the
 * timer.
 */
package com.dalberex.ssds.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.R;

public class ThreeCountDownDialog extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private CountDownTimer countDownTimer;
    private TextView jumpOverView;
    private long millisInFuture;
    private long countDownInterval;
    private OnFinishListener finishListener;

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * On its own this leaves millisInFuture and countDownInterval at 0.
     */
    public ThreeCountDownDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ThreeCountDownDialog(@NonNull Context context, long millisInFuture, long countDownInterval) {
        this(context, 0);
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    private void initViews() {
        titleView = findViewById(R.id.tv_title);
        jumpOverView = findViewById(R.id.tv_jump_over);

    }

    private void bindListeners() {
        jumpOverView.setOnClickListener(this);
    }

    private void startCountDown() {
        // Cancelling first keeps a repeated show() from running two timers at once.
        cancelTimer();
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {

            @Override
            public void onTick(long millsUntil) {
                // Adding 1 rounds the remaining time up; for example, 2400 ms left gives 2 + 1 = 3
                // seconds.
                int seconds = (int) (millsUntil / 1000) + 1;
                jumpOverView.setText("跳过（" + seconds + "秒）");
            }

            @Override
            public void onFinish() {
                if (finishListener != null) {
                    finishListener.onFinish();
                }
                dismiss();
                // The timer has already finished, so this only clears the reference.
                cancelTimer();
            }
        }.start();
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_jump_over) {
            if (finishListener != null) {
                finishListener.onFinish();
            }
            dismiss();
            cancelTimer();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_common_count_down_pop);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews();
        bindListeners();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
    }

    /**
     * titleView is found in onCreate, so this must be called after the dialog has been shown.
     */
    public void setTitleText(String title) {
        titleView.setText(title);
    }

    @Override
    public void show() {
        super.show();
        // The timer starts after super.show() so onCreate has already run and jumpOverView exists
        // for the first tick.
        startCountDown();
    }
}
