/* Stand-in for Tencent IM SDK (V2TIM API): listener for messages arriving at this client. */
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
