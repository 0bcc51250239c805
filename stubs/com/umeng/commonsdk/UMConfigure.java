// Stand-in for Umeng's common SDK (com.umeng.umsdk:common, UMConfigure): the analytics service
// is remote, so set-up calls are accepted and do nothing.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.socialize.utils.ContextUtil;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    /** Only records the application context, which the share stand-in hands out. */
    public static void preInit(Context context, String appKey, String channel) {
        ContextUtil.setContext(context);
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }
}
