// Stand-in for the JPush Android client (cn.jiguang.sdk:jpush): a received push notification.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public int notificationId;
    public String notificationContent;
    public String notificationExtras;
}
