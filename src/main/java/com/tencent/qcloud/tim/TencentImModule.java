/*
 * Dagger module that supplies the IM facade and adds itself to the sets of app lifecycle
 * callbacks, push observers and account observers, so it receives all three kinds of event. At
 * application start it initializes TUIKit with the live SDK app id from the app navigator and the
 * configs from ConfigHelper. When the account changes and the account cache is empty, it logs out
 * of IM through the component's facade, and it claims only pushes of type GREAT_RECEIVER_TS.
 */
package com.tencent.qcloud.tim;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.skeleton.AppLifecycleCallback;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.account.AccountObserver;
import com.dalberex.ssds.skeleton.account.AccountUtil;
import com.dalberex.ssds.skeleton.im.TencentImFacade;
import com.dalberex.ssds.skeleton.model.PushMessageTypeEnum;
import com.dalberex.ssds.skeleton.push.PushObserver;
import com.dalberex.ssds.skeleton.push.PushPayload;
import com.tencent.qcloud.tim.helper.ConfigHelper;
import com.tencent.qcloud.tim.uikit.TUIKit;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Im Module.
 */
@Module
public class TencentImModule implements PushObserver, AppLifecycleCallback, AccountObserver {
    /**
     * Binds the concrete TIMFacade type; providesImFacade binds the TencentImFacade interface.
     */
    @Provides
    @Singleton
    public TIMFacade imFacade() {

        return new TIMFacade();
    }

    /**
     * The module instance itself goes into the lifecycle set; the push and account observer
     * bindings below do the same.
     */
    @Provides(type = Provides.Type.SET)
    @Singleton
    public AppLifecycleCallback appLifecycleCallback() {
        return this;
    }

    @Provides(type = Provides.Type.SET)
    @Singleton
    public PushObserver pushObserver() {
        return this;
    }

    @Provides(type = Provides.Type.SET)
    @Singleton
    public AccountObserver accountObserver() {
        return this;
    }

    @Provides
    @Singleton
    public TencentImFacade providesImFacade() {
        return new TIMFacade();
    }

    @Override
    public void initialize(Application context, boolean isMainProcess) {
        // Runs on every initialize call, whatever the value of isMainProcess.
        TUIKit.init(context, (int) Skeleton.component().appNavigator().getLiveSdkAppid(), new ConfigHelper().getConfigs());
    }

    private void initUIKit(Application context) {
    }

    @Override
    public void shutdown(Application context, boolean isMainProcess) {

    }

    @Override
    public boolean onNotificationReceived(int processId, long pushId, String title, PushPayload data) {
        // True only when the payload type equals GREAT_RECEIVER_TS; every other type gives false.
        int type = data.type();
        if (type == PushMessageTypeEnum.GREAT_RECEIVER_TS.getValue()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onNotificationOpened(int processId, long pushId, String title, PushPayload data) {
        return false;
    }

    @Override
    public void onAccountChanged(@Nullable long oldUserId, @Nullable String oldUserName, @NonNull FireType fireType) {
        // An empty account cache is taken as a sign-out and ends the IM session; with an account
        // present, the local user info is read and the IM session is left as it is.
        if (AccountCache.getInstance().getAccount() == null) {
            Skeleton.component().tencentImFacade().timLogout();
        } else {
            Account account = AccountUtil.getUserInfoFromLocal(Skeleton.app());
            if (account == null) {
                return;
            }
            if (account.isGreat == 1) {

            } else {

            }
        }
    }
}
