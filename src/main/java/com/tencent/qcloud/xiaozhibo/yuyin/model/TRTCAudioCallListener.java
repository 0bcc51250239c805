/* Events of a live room's voice link (TRTC audio call). */
package com.tencent.qcloud.xiaozhibo.yuyin.model;

import java.util.List;

public interface TRTCAudioCallListener {
    void onError(int code, String msg);

    void onInvited(String sender, List<String> receiverList, boolean isVideoCall, int callType);
}
