/*
 * Declares the navigation actions for the user-side screens. Intent-returning methods leave
 * starting the screen to the caller, while the void methods post asynchronous tab and list
 * updates.
 */
package com.dalberex.ssds.skeleton.ui_user_ds;

import android.content.Intent;

/**
 * 抽象导航器
 */
public interface UserNavigator {

    void sendMainTabEvent(int showTabIndex);

    /**
     * 异步加载指定订单页签以及子页签
     */
    void sendOrderTabEvent(int showTabIndex, int showSubIndex);

    /**
     * This single-argument overload takes only the order tab index, so the implementation decides
     * which sub-tab is shown.
     */
    void sendOrderTabEvent(int showTabIndex);

    /**
     * 异步更新订单(消费)list页面
     */
    void sendOrderListEvent();

    /**
     * 启动订单列表界面
     */
    Intent gotoOrderList(long masterId, int type, int serviceType);

    /**
     * 启动成为大仙界面
     */
    Intent gotoBeGreat(long fromMasterId);

    /**
     * 启动个人中心页面
     */
    Intent gotoUserInfo();

    /**
     * 启动消费管理界面
     */
    Intent gotoConsumeList();

    // 百问训练营
    void BaiWenMessage();

    void goToHome();

    void updateOrderCount();
}
