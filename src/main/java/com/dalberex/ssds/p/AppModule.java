/*
 * Dagger module of the app shell. It provides the server base URL that the Retrofit builder starts
 * from, the app's AppNavigator (also bound as the skeleton navigator), and adds that navigator to
 * the account observers and this module to the IM message observers.
 */
package com.dalberex.ssds.p;

import android.app.Application;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.AccountObserver;
import com.dalberex.ssds.skeleton.im.ImMessageObserver;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule implements ImMessageObserver {

    @Provides
    public String apiBaseUrl() {
        return AppNavigator.serverUrl(Skeleton.app()) + "/";
    }

    @Provides
    @Singleton
    public AppNavigator appNavigator(Application app) {
        return new AppNavigator(app);
    }

    @Provides
    @Singleton
    public com.dalberex.ssds.skeleton.app.AppNavigator providesAppNavigator(AppNavigator navigator) {
        return navigator;
    }

    @Provides(type = Provides.Type.SET)
    public AccountObserver accountObserver(AppNavigator navigator) {
        return navigator;
    }

    @Provides(type = Provides.Type.SET)
    @Singleton
    public ImMessageObserver imMessageObserver() {
        return this;
    }

    @Override
    public void onNotificationNewMessageReceived() {
    }

    @Override
    public void onNotificationUnreadCountReceived() {
    }
}
