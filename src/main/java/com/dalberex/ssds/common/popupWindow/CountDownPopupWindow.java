/*
 * Full-screen transparent popup that counts down with digit icons from five to one, driven by a
 * CountDownTimer. Each tick picks the icon for the time remaining and fades and scales it in over
 * one second. When the timer finishes, the icon is hidden, the finish listener is called and the
 * popup dismisses itself. Nothing runs until startCountDown() is called.
 */
package com.dalberex.ssds.common.popupWindow;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.dalberex.ssds.common.R;

import razerdp.basepopup.BasePopupWindow;

public class CountDownPopupWindow extends BasePopupWindow {
    private ImageView countDownImage;
    private OnFinishListener finishListener;

    private CountDownTimer countDownTimer;

    public interface OnFinishListener {
        void onFinish();
    }

    public void setOnFinishListener(OnFinishListener listener){
        finishListener = listener;
    }

    /**
     * total and interval are milliseconds passed unchanged to CountDownTimer.
     */
    public CountDownPopupWindow(Context context,long total,long interval) {
        super(context);

        setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        countDownImage = findViewById(R.id.iv_count_down);
        // Outside touches cannot stop the countdown.
        setAllowDismissWhenTouchOutside(false);

        countDownTimer= new CountDownTimer(total, interval){
            @Override
            public void onTick(long millisUntilFinished){
                countDownImage.setImageResource(resolveIconResource(millisUntilFinished));
                countDownImage.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnimation= new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(1000);

                // Grows from 0.3 to 1.3 of its size around the view's centre.
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.3f, 0.3f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(1000);
                AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(alphaAnimation);
                animationSet.addAnimation(scaleAnimation);
                countDownImage.startAnimation(animationSet);
            }
            @Override
            public void onFinish(){
                countDownImage.setVisibility(View.GONE);
                if (finishListener != null){
                    // The listener runs before the popup is dismissed.
                    finishListener.onFinish();
                }
                CountDownPopupWindow.this.dismiss();
            }
        };
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.common_count_down_pop);
    }

    /**
     * Maps remaining milliseconds to an icon, with a boundary going to the higher digit: 3500
     * gives four, exactly 3000 gives four, 2999 gives three, and anything above 5000 or from 4000
     * to 5000 keeps five.
     */
    private int resolveIconResource(long time){
        int resId =R.drawable.common_ic_count_dwon_five;

        // between 4000 and 5000 ms the "five" icon stays
        if (5000L < time || time < 4000L) {
            if (4000L >= time && time >= 3000L) {
                resId =R.drawable.common_ic_count_dwon_four;
            }else if (3000L >= time && time >= 2000L){
                resId = R.drawable.common_ic_count_dwon_three;
            }else if (2000L >= time && time >= 1000L){
                resId = R.drawable.common_ic_count_dwon_two;
            }else if (1000L >= time && time >= 0L){
                resId = R.drawable.common_ic_count_dwon_one;
            }
        }

        return resId;
    }

    public void startCountDown(){
        // Must be called explicitly, because the constructor only builds the timer.
        countDownTimer.start();
    }
}
