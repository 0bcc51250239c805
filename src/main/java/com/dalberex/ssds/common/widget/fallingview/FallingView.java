/*
 * Rain of tappable items (e.g. red packets): while falling, a new item view from the adapter drops
 * from a random place at the top every few hundred milliseconds and is removed at the bottom. A
 * tap on an item is handed to the adapter's callback with that item's data.
 */
package com.dalberex.ssds.common.widget.fallingview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.Random;

public class FallingView extends FrameLayout {

    /** Supplies the falling items. */
    public interface IFallingAdapter {

        interface FallingCallBack {
            void fallingClick(Object object);

            /** The round of falling has stopped. */
            void fallingFinish();
        }

        int getCount();

        Object getItem(int position);

        View createView(FallingView parent, int position);

        void onItemClick(Object item);

        /** Called once when a started round of falling stops. */
        void onFallingFinish();
    }

    private static final long SPAWN_INTERVAL = 300;
    private static final long FALL_DURATION = 3000;
    private final Random random = new Random();
    private IFallingAdapter adapter;
    private boolean falling;
    private int next;

    private final Runnable spawn = new Runnable() {
        @Override
        public void run() {
            if (!falling || adapter == null || adapter.getCount() == 0) {
                return;
            }
            drop(next % adapter.getCount());
            next++;
            postDelayed(this, SPAWN_INTERVAL);
        }
    };

    public FallingView(Context context) {
        super(context);
    }

    public FallingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(IFallingAdapter adapter) {
        this.adapter = adapter;
    }

    public void startFalling() {
        if (falling) {
            return;
        }
        falling = true;
        post(spawn);
    }

    public void stopFalling() {
        boolean wasFalling = falling;
        falling = false;
        removeCallbacks(spawn);
        removeAllViews();
        if (wasFalling && adapter != null) {
            adapter.onFallingFinish();
        }
    }

    private void drop(int position) {
        final View item = adapter.createView(this, position);
        final Object data = adapter.getItem(position);
        item.setOnClickListener(v -> {
            removeView(item);
            adapter.onItemClick(data);
        });
        addView(item);
        int width = Math.max(1, getWidth() - 100);
        item.setTranslationX(random.nextInt(width));
        ObjectAnimator animator = ObjectAnimator.ofFloat(item, "translationY", -200, getHeight());
        animator.setDuration(FALL_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(item);
            }
        });
        animator.start();
    }
}
