/*
 * System notifications for IM messages that arrive while the app is in the background. Messages
 * arriving close together are merged: the notification is posted a short while after the first
 * one, showing the latest. cancelTimeout drops a pending notification (the app came back to the
 * foreground in between). A tap opens the app.
 */
package com.tencent.qcloud.tim.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dalberex.ssds.skeleton.Skeleton;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * All state is touched on the main thread: notify and cancelTimeout hand their work to a
 * main-looper handler, and post runs on that handler too.
 */
public class MessageNotification {
    private static final String CHANNEL_ID = "im_message";
    private static final int NOTIFICATION_ID = 520;
    static final long MERGE_DELAY_MS = 1000;
    /**
     * The instance is created on first use by getInstance, under the class lock.
     */
    private static MessageNotification instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private V2TIMMessage latest;
    /**
     * Counts the messages since the last post or cancel. Only the step from 0 to 1 schedules a
     * post.
     */
    private int pendingCount;
    /**
     * A single Runnable instance is kept so that removeCallbacks in cancelTimeout can find the
     * scheduled post.
     */
    private final Runnable post = this::post;

    public static synchronized MessageNotification getInstance() {
        if (instance == null) instance = new MessageNotification();
        return instance;
    }

    public void notify(V2TIMMessage msg) {
        if (msg == null) return;
        handler.post(() -> {
            latest = msg;
            pendingCount++;
            // Later messages inside one window don't move the deadline. With three messages at 0,
            // 400 and 900 ms, one notification fires at 1000 ms, showing the third message with
            // count 3.
            if (pendingCount == 1) handler.postDelayed(post, MERGE_DELAY_MS);
        });
    }

    public void cancelTimeout() {
        // The removal takes effect at once, while the reset is queued. A notify queued before it
        // can still schedule a post, but the reset then clears latest, and post returns on a null
        // message.
        handler.removeCallbacks(post);
        handler.post(() -> {
            pendingCount = 0;
            latest = null;
        });
    }

    static String titleOf(V2TIMMessage msg) {
        if (!TextUtils.isEmpty(msg.getNickName())) return msg.getNickName();
        // Falls back to the group ID for group messages and to the user ID otherwise.
        return !TextUtils.isEmpty(msg.getGroupID()) ? msg.getGroupID() : msg.getUserID();
    }

    static String textOf(V2TIMMessage msg, int count) {
        String text;
        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                text = msg.getTextElem() == null ? "" : msg.getTextElem().getText();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                text = "[图片]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                text = "[语音]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                text = "[视频]";
                break;
            default:
                text = "[新消息]";
        }
        // When more than one message was merged, the count label is put in front of the latest
        // message's text.
        return count > 1 ? "[" + count + "条] " + text : text;
    }

    /**
     * The pending state is taken and cleared first, so messages arriving during this post start a
     * new window.
     */
    private void post() {
        V2TIMMessage msg = latest;
        int count = pendingCount;
        latest = null;
        pendingCount = 0;
        if (msg == null) return;
        Context context = Skeleton.app();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm != null) {
            // Creating a channel that already exists leaves it unchanged, so this runs on every
            // post.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(titleOf(msg))
                .setContentText(textOf(msg, count))
                .setAutoCancel(true);
        // Without a launch intent the notification is still shown, only without a tap action.
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        try {
            // The fixed ID makes each post replace the previous notification instead of adding
            // another.
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException e) {
            // A missing notification permission is logged instead of reaching the handler as an
            // exception.
            DemoLog.w("MessageNotification", "no permission to notify: " + e.getMessage());
        }
    }
}
