/*
 * Area where each "like" sends a small heart floating up from the bottom and fading out.
 */
package com.dalberex.ssds.common.widget.favorlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * Hearts are independent: each addFavor call adds its own view and animation, so many can float at
 * once.
 */
public class FavorLayout extends RelativeLayout {

    /**
     * One of these ARGB colours is picked at random for each heart.
     */
    private static final int[] COLORS = {0xFFFF4081, 0xFFFFC107, 0xFF03A9F4, 0xFF8BC34A};
    private final Random random = new Random();

    public FavorLayout(Context context) {
        super(context);
    }

    public FavorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFavor() {
        final TextView heart = new TextView(getContext());
        heart.setText("♥");
        // The one-argument setTextSize takes scaled pixels, so the heart follows the user's font
        // size.
        heart.setTextSize(24);
        heart.setTextColor(COLORS[random.nextInt(COLORS.length)]);
        heart.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Every heart starts at the bottom centre; only its sideways drift differs.
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);
        // The heart rises by 80% of the height, e.g. -800px for a height of 1000. Before layout
        // the height is 0, so it moves only -0.8px but still fades.
        float rise = -Math.max(1, getHeight()) * 0.8f;
        AnimatorSet set = new AnimatorSet();
        // The sideways drift is a random -60 to 59 pixels.
        set.playTogether(ObjectAnimator.ofFloat(heart, "translationY", 0, rise),
                ObjectAnimator.ofFloat(heart, "translationX", 0, random.nextInt(120) - 60),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        set.setDuration(2000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the heart when its animation ends keeps finished hearts from piling up
                // as children.
                removeView(heart);
            }
        });
        set.start();
    }
}
