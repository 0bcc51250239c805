/*
 * Implements the skeleton's navigator interface for this module. The Intent methods build activity
 * intents on the application context. The void methods post events to the UI bus through
 * GreatModel, so they need GreatExt.initialize to have run first.
 */
package com.dalberex.ssds.ui.great.ui;

import android.content.Intent;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.event.BaiWenMessage;
import com.dalberex.ssds.skeleton.event.MainTab;
import com.dalberex.ssds.skeleton.event.OrderUpdateEvent;
import com.dalberex.ssds.ui.great.ui.great.GreatInfoActivity;
import com.dalberex.ssds.ui.great.ui.great.SeniorListActivity;
import com.dalberex.ssds.ui.great.ui.great.SeniorSecondaryActivity;
import com.dalberex.ssds.ui.great.ui.great.ServiceEditActivity;
import com.dalberex.ssds.ui.great.ui.order.OrderActivity;
import com.dalberex.ssds.ui.great.ui.order.OrderDetailActivity;

public class GreatNavigator implements com.dalberex.ssds.skeleton.ui_great_ds.GreatNavigator {
    @Override
    public Intent gotoOrderList(long type, int inOutStatus, int status) {
        // The arguments are passed in a different order from this method's own: inOutStatus first,
        // then type, then status.
        return OrderActivity.actionView(Skeleton.app().getApplicationContext(), inOutStatus, type, status);
    }

    @Override
    public Intent gotoOrderDetail(long orderId) {
        return OrderDetailActivity.actionView(Skeleton.app().getApplicationContext(), orderId);
    }

    @Override
    public Intent greatInfo() {
        return GreatInfoActivity.actionView(Skeleton.app().getApplicationContext());
    }

    @Override
    public void updateOrderCount() {
        // updateOrderCount and sendOrderListEvent post the same OrderUpdateEvent, so both notify
        // the same subscribers.
        GreatModel.model().postToUi(new OrderUpdateEvent());
    }

    @Override
    public void sendOrderListEvent() {
        GreatModel.model().postToUi(new OrderUpdateEvent());
    }

    @Override
    public void BaiWenMessage() {
        GreatModel.model().postToUi(new BaiWenMessage());
    }

    @Override
    public Intent serviceDetail(long id, long pid, int single, String monney) {
        // pid is passed before id when handed to ServiceEditActivity.
        return ServiceEditActivity.actionView(Skeleton.app().getApplicationContext(), pid, id, single, monney);
    }

    @Override
    public void sendMainTabEvent(int position) {
        // The tab position is wrapped in a MainTab event and delivered to subscribers on the main
        // thread.
        MainTab mainTab = new MainTab(position);
        GreatModel.model().postToUi(mainTab);
    }

    @Override
    public Intent seniorServiceList(long id) {
        return SeniorListActivity.actionView(Skeleton.app().getApplicationContext(), id);

    }

    @Override
    public Intent seniorFengshuiServiceList(long id) {
        return SeniorSecondaryActivity.actionView(Skeleton.app().getApplicationContext());

    }

    @Override
    public void goToHome() {

    }
}
