/*
 * Dagger module that builds one JPushController from the Application and exposes that same object
 * as the PushFacade and as one member of the merged AccountObserver set. It also adds itself to
 * the AppLifecycleCallback set. When the skeleton calls initialize, it fetches the controller
 * through JPushComponent and registers a JPushTracker, so activity resumes and pauses reach JPush.
 */
package com.dalberex.ssds.ext.jpush;

import android.app.Application;
import android.os.Build;

import com.dalberex.ssds.skeleton.AppLifecycleCallback;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.AccountObserver;
import com.dalberex.ssds.skeleton.push.PushFacade;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class JPushModule implements AppLifecycleCallback {
    @Provides
    @Singleton
    public JPushController provideJPushController(Application application) {
        return new JPushController(application);
    }

    @Provides(type = Provides.Type.SET)
    @Singleton
    public AccountObserver provideAccountObserver(JPushController controller) {
        return controller;
    }

    @Provides(type = Provides.Type.SET)
    @Singleton
    public AppLifecycleCallback provideAppLifecycleCallback() {
        return this;
    }

    @Override
    public void initialize(Application application, boolean debugMode) {
        // Activity lifecycle callbacks only exist from API 14, so below that level no tracker is
        // registered.
        if (Build.VERSION.SDK_INT >= 14) {
            JPushController controller = Skeleton.component(JPushComponent.class).jPushController();
            application.registerActivityLifecycleCallbacks(new JPushTracker(controller));
        }
    }

    @Override
    public void shutdown(Application application, boolean debugMode) {
        // do nothing
    }

    @Provides
    @Singleton
    public PushFacade providePushFacade(JPushController controller) {
        return controller;
    }
}
