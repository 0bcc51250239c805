// Stand-in for the JPush Android client (cn.jiguang.sdk:jpush): how a push notification looks.
// The stand-in shows no pushes, so the settings are only kept.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
