/*
 * Shows a full-screen image countdown that starts whenever the dialog is shown and closes itself
 * when time runs out. A CountDownTimer built with the given duration and interval changes and
 * animates the image on each tick. When it finishes it calls the OnFinishListener before
 * dismissing. The view is built in the constructor, so the image view exists before show.
 */
package com.dalberex.ssds.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.R;

/**
 * 倒计时弹窗
 */
public class CountDownDialog extends Dialog{

    private View countDownView;
    private ImageView countDownImage;
    private CountDownTimer timer;
    private OnFinishListener finishListener;
    /**
     * Total countdown length and tick spacing in milliseconds, given to the CountDownTimer.
     */
    private long duration;
    private long interval;

    /**
     * duration 时长
     * interval 计时间隔
     * */
    public CountDownDialog(@NonNull Context context, long duration, long interval) {
        super(context, R.style.CustomDialog);
        this.duration = duration;
        this.interval = interval;
        initView();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 根据剩余时长给倒计时图片设置图片
     */
    private int tickImageResource(long millisUntilFinished) {
        // Picks the image for the time remaining. For example, 3500 gives four, 3000 also gives
        // four because the four check comes first, and 500 gives one. Any value from 4000 to 5000
        // inclusive skips the inner checks and keeps five, and values above 5000 or below 0 match
        // no range and also stay five.
        int res = R.drawable.common_ic_count_dwon_five;
        if (5000 < millisUntilFinished || millisUntilFinished < 4000) {
            if (4000 >= millisUntilFinished && millisUntilFinished >= 3000) {
                res = R.drawable.common_ic_count_dwon_four;
            } else if (3000 >= millisUntilFinished && millisUntilFinished >= 2000) {
                res = R.drawable.common_ic_count_dwon_three;
            } else if (2000 >= millisUntilFinished && millisUntilFinished >= 1000) {
                res = R.drawable.common_ic_count_dwon_two;
            } else if (1000 >= millisUntilFinished && millisUntilFinished >= 0) {
                res = R.drawable.common_ic_count_dwon_one;
            }
        }

        return res;
    }

    private void initView() {
        // Inflated here rather than in onCreate so the image view exists as soon as the dialog is
        // constructed.
        countDownView = View.inflate(getContext(), R.layout.common_count_down_pop, null);
        setContentView(countDownView);
        countDownImage = findViewById(R.id.iv_count_down);
    }

    public void setOnFinishListener(OnFinishListener finishListener){
        this.finishListener = finishListener;
    }

    @Override
    public void show() {
        super.show();
        startCountDown();
    }

    @Override
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.cancel();
    }

    /**
     * 开启调用 show 即可启动倒计时，不需要在额外启动倒计时
     * */
    public void startCountDown(){
        // Reuses a timer that is still running rather than building a second one. onFinish sets it
        // back to null so the next show builds a fresh one.
        if(timer == null){
            timer = new CountDownTimer(duration, interval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Sets the image first, then makes it visible, because onFinish leaves it GONE
                    // from a previous run.
                    countDownImage.setImageResource(tickImageResource(millisUntilFinished));
                    countDownImage.setVisibility(View.VISIBLE);
                    AlphaAnimation animation = new AlphaAnimation(0, 1f);
                    // Both animations last one second, matching the one-second ranges used by
                    // tickImageResource.
                    animation.setDuration(1000);
                    ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.3f, 0.3f, 1.3f,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(1000);
                    AnimationSet animationSet = new AnimationSet(false);
                    animationSet.addAnimation(animation);
                    animationSet.addAnimation(scaleAnimation);
                    countDownImage.startAnimation(animationSet);
                }

                @Override
                public void onFinish() {
                    countDownImage.setVisibility(View.GONE);
                    if(finishListener != null){
                        // The listener runs before dismiss, while the dialog is still showing.
                        finishListener.onFinish();
                    }
                    dismiss();
                    // Clearing the field after cancel lets a later startCountDown build a new
                    // timer from the stored duration.
                    timer.cancel();
                    timer = null;
                }
            };
        }
        timer.start();
    }

    public interface OnFinishListener{
        /**
         * 倒计时结束后的回调，和当前弹窗需要处理的逻辑
         * */
        void onFinish();
    }
}
