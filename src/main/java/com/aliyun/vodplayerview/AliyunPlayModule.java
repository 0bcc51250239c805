/*
 * Supplies dependency bindings through Dagger and also acts as its own account and IM-message
 * observer. The navigator binding creates a new AliyunPlayNavigator on each call. The two SET
 * providers add this same module instance to the injected observer sets. Its callback methods are
 * empty, so those notifications cause no action here.
 */
package com.aliyun.vodplayerview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.skeleton.account.AccountObserver;
import com.dalberex.ssds.skeleton.im.ImMessageObserver;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AliyunPlayModule implements AccountObserver, ImMessageObserver {
    @Provides
    @Singleton
    public com.dalberex.ssds.skeleton.aliyun.AliyunPlayNavigator providesAliyunPlayNavigator() {
        return new com.aliyun.vodplayerview.AliyunPlayNavigator();
    }

    @Override
    public void onAccountChanged(@Nullable long accountId, @Nullable String accountName, @NonNull FireType fireType) {

    }

    @Provides(type = Provides.Type.SET)
    @Singleton
    public AccountObserver accountObserver() {
        return this;
    }

    @Override
    public void onNotificationNewMessageReceived() {

    }

    @Override
    public void onNotificationUnreadCountReceived() {

    }

    @Provides(type = Provides.Type.SET)
    @Singleton
    public ImMessageObserver imMessageObservers() {
        return this;
    }
}
