/*
 * Shows gift and reward notices of a live room one after another in a container: each message
 * becomes a ComeBuyGiftView banner, at most MAX_SHOWN at a time, each kept for SHOW_MS; the rest
 * wait in arrival order.
 */
package com.tencent.qcloud.xiaozhibo.giftani;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.dalberex.ssds.common.anim.AnimMessage;

import java.util.LinkedList;

public class LPAnimationManager {
    static final int MAX_SHOWN = 2;
    static final long SHOW_MS = 3000;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinkedList<AnimMessage> queue = new LinkedList<>();
    private LinearLayout container;

    public LPAnimationManager(Activity activity) {
        this.activity = activity;
    }

    public void addGiftContainer(LinearLayout container) {
        this.container = container;
    }

    public void addAnimalMessage(AnimMessage message) {
        if (message == null) return;
        queue.add(message);
        showNext();
    }

    private void showNext() {
        if (container == null || activity.isFinishing()) return;
        while (!queue.isEmpty() && container.getChildCount() < MAX_SHOWN) {
            final View banner = new ComeBuyGiftView(activity, queue.poll());
            container.addView(banner);
            handler.postDelayed(() -> {
                if (container != null) {
                    container.removeView(banner);
                    showNext();
                }
            }, SHOW_MS);
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        queue.clear();
        if (container != null) container.removeAllViews();
        container = null;
    }
}
