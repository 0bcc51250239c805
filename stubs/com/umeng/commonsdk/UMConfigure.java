// Stand-in for Umeng's common SDK (com.umeng.umsdk:common, UMConfigure): the analytics service
// is remote, so set-up calls are accepted and do nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }
}
