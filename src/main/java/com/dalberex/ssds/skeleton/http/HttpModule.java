/*
 * A Dagger module that supplies an OkHttpClient built by HttpClientFactory from the injected
 * Application context.
 */
package com.dalberex.ssds.skeleton.http;

import android.app.Application;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * OKHttpClient 产生
 *
 */
@dagger.Module
public class HttpModule {
    private static final int timeoutMillis = (int) TimeUnit.MINUTES.toMillis(2);

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(Application application) {
        return HttpClientFactory.createOkHttpClient(application);
    }
}
