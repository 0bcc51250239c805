/*
 * Callbacks from custom chat rows for sending a picked recommendation and changing customer
 * service.
 */
package com.tencent.qcloud.tim.scs;

import com.dalberex.ssds.skeleton.data.CustomGoodMessage;
import com.dalberex.ssds.skeleton.data.CustomService;

public interface OnCustomMessageListener {

    /**
     * 发送推荐消息
     */
    void sendCustomMessage(CustomGoodMessage.Recommends recommends);

    void customerServiceChange(CustomService service);
}
