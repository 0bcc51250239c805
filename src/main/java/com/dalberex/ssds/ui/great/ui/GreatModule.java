/*
 * Dagger module that supplies the GreatNavigator implementation and contributes this same module
 * object to the account and IM observer sets, so it receives those callbacks directly.
 */
package com.dalberex.ssds.ui.great.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.skeleton.account.AccountObserver;
import com.dalberex.ssds.skeleton.event.UpdateNewMessageChangedEvent;
import com.dalberex.ssds.skeleton.im.ImMessageObserver;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class GreatModule implements AccountObserver, ImMessageObserver {

    @Provides
    @Singleton
    public com.dalberex.ssds.skeleton.ui_great_ds.GreatNavigator provideGreatNavigator() {
        return new com.dalberex.ssds.ui.great.ui.GreatNavigator();
    }

    /**
     * Both SET providers return this, so one module instance serves as both observers.
     */
    @Provides(type = Provides.Type.SET)
    @Singleton
    public AccountObserver provideAccountObserver() {
        return this;
    }

    @Provides(type = Provides.Type.SET)
    @Singleton
    public ImMessageObserver provideImMessageObserver() {
        return this;
    }

    @Override
    public void onAccountChanged(@Nullable long accountId, @Nullable String token, @NonNull FireType fireType) {
    }


    //跟新消息界面
    @Override
    public void onNotificationNewMessageReceived() {
        // Needs GreatModel initialized; UpdateNewMessageChangedEvent then reaches UI bus
        // subscribers on the main thread.
        GreatModel.model().postToUi(new UpdateNewMessageChangedEvent());
    }

    @Override
    public void onNotificationUnreadCountReceived() {

    }

}
