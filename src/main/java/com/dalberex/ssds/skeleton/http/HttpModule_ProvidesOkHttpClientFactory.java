/*
 * A factory that wraps the module's provider method as a Factory<OkHttpClient>. get() takes the
 * Application from its provider, calls provideOkHttpClient and rejects a null result. Nothing is
 * cached here, so each get() builds a new client unless a scoping wrapper sits around this
 * factory.
 */
package com.dalberex.ssds.skeleton.http;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<Application> applicationProvider;

  public HttpModule_ProvidesOkHttpClientFactory(
      HttpModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    // checkNotNull throws with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static entry point that returns a new factory bound to this module and Application provider.
   */
  public static Factory<OkHttpClient> create(
      HttpModule module, Provider<Application> applicationProvider) {
    return new HttpModule_ProvidesOkHttpClientFactory(module, applicationProvider);
  }
}
