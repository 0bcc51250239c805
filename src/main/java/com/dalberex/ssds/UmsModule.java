/*
 * Dagger module of the share-report (ums) part. It adds itself to the set of IM message
 * observers; it has no screen of its own that shows unread counts, so both callbacks do nothing.
 */
package com.dalberex.ssds;

import com.dalberex.ssds.skeleton.im.ImMessageObserver;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UmsModule implements ImMessageObserver {

    @Provides(type = Provides.Type.SET)
    @Singleton
    public ImMessageObserver provideImMessageObserver() {
        return this;
    }

    @Override
    public void onNotificationUnreadCountReceived() {
    }

    @Override
    public void onNotificationNewMessageReceived() {
    }
}
