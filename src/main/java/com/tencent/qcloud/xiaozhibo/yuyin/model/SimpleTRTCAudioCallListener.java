/* TRTCAudioCallListener with empty handlers, so a screen overrides only the events it needs. */
package com.tencent.qcloud.xiaozhibo.yuyin.model;

import java.util.List;

public class SimpleTRTCAudioCallListener implements TRTCAudioCallListener {
    @Override
    public void onError(int code, String msg) {
    }

    @Override
    public void onInvited(String sender, List<String> receiverList, boolean isVideoCall, int callType) {
    }
}
