/*
 * Small floating player window over other apps (it needs the draw-over-other-apps permission):
 * it holds a player view, "full" reopens the screen the player came from, "close" removes it.
 */
package com.dalberex.ssds.common.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dalberex.ssds.common.databinding.LayoutFloatWindowBinding;

/**
 * A process-wide singleton that holds at most one floating window: showFloatWindow replaces any
 * earlier window and closeFloatWindow removes it.
 */
public class FloatWindowLayout {

    /** The screen to reopen from the floating window, with the id it shows. */
    public static class IntentParams {
        /**
         * The activity class that "full" starts; its id goes along under EXTRA_ID.
         */
        public final Class<?> target;
        public final long id;
        public final String title;
        public final boolean isLive;
        public final String extra;

        public IntentParams(Class<?> target, long id, String title, boolean isLive, String extra) {
            this.target = target;
            this.id = id;
            this.title = title;
            this.isLive = isLive;
            this.extra = extra;
        }
    }

    /**
     * The key under which the reopened screen receives params.id.
     */
    public static final String EXTRA_ID = "id";
    private static FloatWindowLayout instance;
    private final Context context;
    private final WindowManager windowManager;
    private LayoutFloatWindowBinding binding;

    private FloatWindowLayout(Context context) {
        // The application context keeps the singleton from holding an activity; a window added
        // through it needs an overlay window type.
        this.context = context.getApplicationContext();
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Synchronized so concurrent first calls create only one instance; later calls ignore their
     * context.
     */
    public static synchronized FloatWindowLayout getInstance(Context context) {
        if (instance == null) {
            instance = new FloatWindowLayout(context);
        }
        return instance;
    }

    /** Tells the listener at once whether the overlay permission is granted. */
    public void setOnPermissionListener(Activity activity, OnPermissionListener listener) {
        // Only reports the current state and requests nothing. The listener runs at once, on the
        // calling thread.
        if (Settings.canDrawOverlays(activity)) {
            listener.onSuccess();
        } else {
            listener.onFail();
        }
    }

    public void showFloatWindow(View playerView, final IntentParams params) {
        // Any window already shown is removed first, which also frees its player view.
        closeFloatWindow();
        binding = LayoutFloatWindowBinding.inflate(LayoutInflater.from(context));
        // A view can have only one parent, and addView throws if it still has one, so the player
        // is taken out of its current layout first.
        if (playerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
        }
        binding.rlDisplayContainer.addView(playerView);
        // Close removes the window and leaves the player view detached.
        binding.tvClose.setOnClickListener(v -> closeFloatWindow());
        binding.tvFull.setOnClickListener(v -> {
            // The window closes before the screen opens. FLAG_ACTIVITY_NEW_TASK is needed because
            // the activity is started from the application context.
            closeFloatWindow();
            Intent intent = new Intent(context, params.target).putExtra(EXTRA_ID, params.id)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
        // TYPE_APPLICATION_OVERLAY is used from Android O and TYPE_PHONE before it.
        // FLAG_NOT_FOCUSABLE lets key input go to the app beneath, and TRANSLUCENT allows alpha.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Sits in the bottom corner on the end side, which is the right side in left-to-right
        // layouts.
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        // Without the overlay permission, the window manager refuses the view, so callers check
        // setOnPermissionListener first.
        windowManager.addView(binding.getRoot(), lp);
    }

    public void closeFloatWindow() {
        if (binding != null) {
            // Emptying the container frees the player view so it can be attached elsewhere.
            binding.rlDisplayContainer.removeAllViews();
            windowManager.removeView(binding.getRoot());
            // Clearing binding makes a second close do nothing.
            binding = null;
        }
    }
}
