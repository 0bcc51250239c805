// Stand-in for the JPush Android client (cn.jiguang.sdk:jpush): a push notification drawn from
// the app's own layout. The stand-in shows no pushes, so the settings are only kept.
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {
    public int layoutIconDrawable;
    public String developerArg0;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconId, int titleId, int textId) {
        super(context);
    }
}
