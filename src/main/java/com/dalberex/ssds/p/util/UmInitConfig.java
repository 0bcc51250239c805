/*
 * Starts Umeng analytics for the channel that the app was installed from. Runs after the user has
 * accepted the protocol and after UMConfigure.preInit.
 */
package com.dalberex.ssds.p.util;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class UmInitConfig {

    public void UMInit(Context context, String channel) {
        UMConfigure.init(context, null, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
