/*
 * Declares the navigation actions for the master-side screens. Methods returning an Intent only
 * build it, and the caller must start it. The void methods, such as sendMainTabEvent and
 * sendOrderListEvent, fire asynchronous updates instead of opening a screen.
 */
package com.dalberex.ssds.skeleton.ui_great_ds;

import android.content.Intent;

/**
 * 抽象导航器
 */
public interface GreatNavigator {

    /**
     * 异步加载指定页签
     */
    void sendMainTabEvent(int showTabIndex);

    /**
     * 异步更新订单list页面
     */
    void sendOrderListEvent();

    /**
     * 启动订单列表界面
     */
    Intent gotoOrderList(long orderId, int type, int serviceType);

    /**
     * 启动我的大仙
     */
    Intent greatInfo();

    /**
     * 进入订单详情页面
     */
    Intent gotoOrderDetail(long orderId);

    /**
     * 启动咨询列表（普通咨询）
     */
    Intent serviceDetail(long masterId, long serviceId, int fromType, String fromSceneCode);

    /**
     * 启动咨询列表（高级咨询）
     */
    Intent seniorServiceList(long masterId);

    /**
     * 启动风水咨询列表（高级咨询-风水）
     */
    Intent seniorFengshuiServiceList(long masterId);

    /**
     * 百问训练营
     */
    void BaiWenMessage();

    void goToHome();

    void updateOrderCount();
}
