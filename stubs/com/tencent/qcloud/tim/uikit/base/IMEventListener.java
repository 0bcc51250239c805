/* Stand-in for Tencent TUIKit: IM events handed to the app (new messages, forced offline). */
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class IMEventListener {
    public void onForceOffline() {
    }

    public void onNewMessage(V2TIMMessage msg) {
    }
}
