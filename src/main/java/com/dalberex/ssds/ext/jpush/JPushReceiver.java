/*
 * Receives JPush notification callbacks and forwards them to the JPushController, looked up
 * through JPushComponent on every call. For both arrival and opening, the JPush base class handles
 * the message first. The controller's alias is then parsed as a long (0 while signed out, when
 * there is no alias) and passed on with the notification id, message id and extras. Arrival also
 * sends an app-wide broadcast after forwarding.
 */
package com.dalberex.ssds.ext.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dalberex.ssds.skeleton.Skeleton;

import timber.log.Timber;

public class JPushReceiver extends JPushMessageReceiver {
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        JPushController pushController = Skeleton.component(JPushComponent.class).jPushController();
        String id = pushController.getAlias();
        int notificationId = message.notificationId;
        String content = message.notificationContent;
        String msgId = message.msgId;
        String notificationExtras = message.notificationExtras;

        Timber.d("接收到推送下来的通知: %s, %s, %s, %s", notificationId, content, msgId, notificationExtras);
        pushController.onNotificationReceived(notificationId, id == null ? 0 : Long.parseLong(id), msgId, notificationExtras);
        // 发送消息数量广播
        Intent actionIntent = new Intent();
        // The intent carries only this action, with no extras or target, and is sent through
        // Skeleton.app() rather than the callback's context.
        actionIntent.setAction("V2T_IM_MESSAGE_RESULT_COUNT_ACTION");
        Skeleton.app().sendBroadcast(actionIntent);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        JPushController pushController = Skeleton.component(JPushComponent.class).jPushController();
        String alias = pushController.getAlias();
        int notificationId = message.notificationId;
        String content = message.notificationContent;
        String msgId = message.msgId;
        String notificationExtras = message.notificationExtras;

        // The content is only logged; the controller receives the id, the parsed alias, msgId and
        // extras.
        Timber.d("用户点击打开了通知: %s, %s, %s, %s", notificationId, content, msgId, notificationExtras);
        pushController.onNotificationOpened(notificationId, alias == null ? 0 : Long.parseLong(alias), msgId, notificationExtras);
    }
}
