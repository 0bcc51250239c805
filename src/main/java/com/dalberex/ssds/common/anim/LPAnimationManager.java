/*
 * Shows gift banners over a screen: each one slides into the container (sender, gift name and
 * count), stays for a few seconds and is removed. Banners queue up one at a time.
 */
package com.dalberex.ssds.common.anim;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.databinding.NimLpItemGiftAnimalBinding;

import java.util.LinkedList;

/**
 * All state is static and shared, so only one host activity and one container are served at a
 * time. Nothing shows until both init and addGiftContainer have been called, and release clears
 * both along with the queue.
 */
public class LPAnimationManager {

    private static final long SHOW_MILLIS = 3000;
    private static final LinkedList<AnimMessage> queue = new LinkedList<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Activity activity;
    private static RelativeLayout container;
    /**
     * True from the moment a banner is added until its timed removal, which keeps one banner on
     * screen at a time.
     */
    private static boolean showing;

    public static void init(Activity host) {
        activity = host;
    }

    public static void addGiftContainer(RelativeLayout giftContainer) {
        container = giftContainer;
    }

    public static void startGiftAnim(AnimMessage message) {
        queue.add(message);
        showNext();
    }

    public static void release() {
        // Drops the pending removal so it cannot run after release; showing is reset below because
        // that callback would otherwise have done it.
        handler.removeCallbacksAndMessages(null);
        queue.clear();
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        activity = null;
        showing = false;
    }

    private static void showNext() {
        // A message queued before the container and activity are set waits for the next
        // startGiftAnim call, since only that call and the removal callback run showNext.
        if (showing || queue.isEmpty() || container == null || activity == null) {
            return;
        }
        showing = true;
        AnimMessage message = queue.poll();
        message.setUpdateTime(System.currentTimeMillis());
        final NimLpItemGiftAnimalBinding binding = NimLpItemGiftAnimalBinding.inflate(LayoutInflater.from(activity),
                container, false);
        binding.sendUser.setText(message.getUserName());
        // The name line shows the title, which the short AnimMessage constructor sets to the gift
        // name.
        binding.giftName.setText(message.getTitle());
        binding.giftNum.setText("x" + message.getGiftNum());
        container.addView(binding.getRoot());
        binding.getRoot().startAnimation(AnimationUtils.loadAnimation(activity, R.anim.lp_gift_in));
        // After SHOW_MILLIS (3 s) the banner is removed and the next queued message, if any, is
        // shown.
        handler.postDelayed(() -> {
            if (container != null) {
                container.removeView(binding.getRoot());
            }
            showing = false;
            showNext();
        }, SHOW_MILLIS);
    }
}
