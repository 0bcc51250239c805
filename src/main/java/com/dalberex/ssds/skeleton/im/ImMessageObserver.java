package com.dalberex.ssds.skeleton.im;

/**
 * im 事件监听
 */
public interface ImMessageObserver {

    // 未读信息数监听
    void onNotificationUnreadCountReceived();

    // 新消息通知
    void onNotificationNewMessageReceived();
}
