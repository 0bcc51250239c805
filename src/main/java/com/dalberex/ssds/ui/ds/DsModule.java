/*
 * Is the Dagger module that supplies the DsNavigator and registers itself as an ImMessageObserver.
 * New-message notifications are turned into UpdateNewMessageChangedEvent posts to the UI.
 */
package com.dalberex.ssds.ui.ds;

import com.dalberex.ssds.skeleton.event.UpdateNewMessageChangedEvent;
import com.dalberex.ssds.skeleton.im.ImMessageObserver;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DsModule implements ImMessageObserver {

    @Provides
    @Singleton
    public com.dalberex.ssds.skeleton.ui_ds.DsNavigator provideDsNavigator() {
        return new DsNavigator();
    }


    @Override
    public void onNotificationUnreadCountReceived() {

    }

    @Override
    public void onNotificationNewMessageReceived() {
        // DsModel.instance must already exist, as created by DsExt.initialize, before a
        // notification arrives.
        DsModel.instance.postToUi(new UpdateNewMessageChangedEvent());
    }

    /**
     * Adds this module itself to the set-bound ImMessageObserver collection.
     */
    @Provides(type = Provides.Type.SET)
    @Singleton
    public ImMessageObserver provideImMessageObserver() {
        return this;
    }
}
