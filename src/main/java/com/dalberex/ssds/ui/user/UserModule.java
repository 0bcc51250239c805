/*
 * Dagger module for the user feature. It provides a CityFacade and the UserNavigator, and adds
 * itself both to the set of account observers and to the set of IM message observers.
 */
package com.dalberex.ssds.ui.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.skeleton.account.AccountObserver;
import com.dalberex.ssds.skeleton.db.CityFacade;
import com.dalberex.ssds.skeleton.event.UpdateNewMessageChangedEvent;
import com.dalberex.ssds.skeleton.im.ImMessageObserver;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UserModule implements AccountObserver, ImMessageObserver {

    @Provides
    @Singleton
    public CityFacade provideCityFacade(){
        return new CityFacade() {
            @Override
            public int cityCode(String province, String city) {
                // Every province and city maps to code 1.
                return 1;
            }
        };
    }

    @Provides
    @Singleton
    public com.dalberex.ssds.skeleton.ui_user_ds.UserNavigator provideUserNavigator() {
        return new com.dalberex.ssds.ui.user.UserNavigator();
    }

    @Provides(type = Provides.Type.SET)
    @Singleton
    public AccountObserver provideAccountObserver() {
        // The module object itself is what joins the observer set.
        return this;
    }

    @Override
    public void onAccountChanged(@Nullable long userId, @Nullable String token, @NonNull FireType sendStickyEvent) {

    }

    @Provides(type = Provides.Type.SET)
    @Singleton
    public ImMessageObserver provideImMessageObserver() {
        return this;
    }

    @Override
    public void onNotificationNewMessageReceived() {
        // Hands the event to the UI bus on the main thread. UserModel must be initialized first,
        // or this throws.
        UserModel.instance.postToUi(new UpdateNewMessageChangedEvent());
    }

    @Override
    public void onNotificationUnreadCountReceived() {

    }
}
