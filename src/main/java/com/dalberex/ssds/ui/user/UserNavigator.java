/*
 * Implements the skeleton's navigation contract for the user feature. The goto methods build
 * Intents for the user activities from the application context. The send and update methods post
 * events to the user UI bus through postToUi, so they can be called from any thread once UserModel
 * is initialized.
 */
package com.dalberex.ssds.ui.user;

import android.content.Intent;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.event.BaiWenMessage;
import com.dalberex.ssds.skeleton.event.MainTab;
import com.dalberex.ssds.skeleton.event.OrderTabEvent;
import com.dalberex.ssds.skeleton.event.OrderUpdateEvent;
import com.dalberex.ssds.ui.user.ui.order.OrderActivity;
import com.dalberex.ssds.ui.user.ui.user.ConsumeListActivity;
import com.dalberex.ssds.ui.user.ui.user.ToBeGreatActivity;
import com.dalberex.ssds.ui.user.ui.user.UserInfoActivity;

/**
 * User module implementation of the skeleton UserNavigator interface
 */
public class UserNavigator implements com.dalberex.ssds.skeleton.ui_user_ds.UserNavigator {

    @Override
    public Intent gotoBeGreat(long userId) {
        return ToBeGreatActivity.actionView(Skeleton.app().getApplicationContext(), userId);
    }

    @Override
    public Intent gotoOrderList(long myAccountId, int previousAct, int status) {
        // Arguments are passed in OrderActivity's order, with previousAct ahead of myAccountId.
        return OrderActivity.actionView(Skeleton.app(), previousAct, myAccountId, status);
    }

    @Override
    public Intent gotoConsumeList() {
        return ConsumeListActivity.actionView(Skeleton.app().getApplicationContext());
    }

    @Override
    public Intent gotoUserInfo() {
        return UserInfoActivity.actionView(Skeleton.app());
    }

    @Override
    public void BaiWenMessage() {
        UserModel.model().postToUi(new BaiWenMessage());
    }

    @Override
    public void sendMainTabEvent(int currentTabId) {
        MainTab event = new MainTab(currentTabId);
        UserModel.model().postToUi(event);
    }

    @Override
    public void goToHome() {

    }

    @Override
    public void sendOrderTabEvent(int currentTabId) {
        OrderTabEvent event = new OrderTabEvent(currentTabId);
        UserModel.model().postToUi(event);
    }

    @Override
    public void sendOrderTabEvent(int currentTabId, int orderType) {
        OrderTabEvent event = new OrderTabEvent(currentTabId);
        // orderType is set on the event after it is built and before it is posted. The
        // one-argument overload leaves it at its default.
        event.orderType = orderType;
        UserModel.model().postToUi(event);
    }

    @Override
    public void sendOrderListEvent() {
        UserModel.model().postToUi(new OrderUpdateEvent());
    }
    @Override
    public void updateOrderCount() {
        // Posts the same OrderUpdateEvent as sendOrderListEvent, so subscribers receive the two
        // calls identically.
        UserModel.model().postToUi(new OrderUpdateEvent());
    }

}
