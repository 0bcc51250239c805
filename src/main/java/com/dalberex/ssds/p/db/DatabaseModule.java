/*
 * Dagger module that binds SimpleSQLiteHelper to a single BasicDataHelper built from the
 * Application context.
 */
package com.dalberex.ssds.p.db;

import android.app.Application;

import com.dalberex.ssds.skeleton.db.SimpleSQLiteHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DatabaseModule {
    @Provides
    @Singleton
    public SimpleSQLiteHelper providesBasicDataHelper(Application application){
        return new BasicDataHelper(application);
    }
}
