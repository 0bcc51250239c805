/*
 * Dagger factory for the app's AppNavigator, built on the Application from its provider.
 */
package com.dalberex.ssds.p;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get fetches the Application from its provider, and the module builds a new AppNavigator on
 * it; this factory keeps no instance.
 */
public final class AppModule_AppNavigatorFactory implements Factory<AppNavigator> {
  private final AppModule module;
  private final Provider<Application> appProvider;

  public AppModule_AppNavigatorFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppNavigator get() {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.appNavigator(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static form of the constructor.
   */
  public static Factory<AppNavigator> create(AppModule module, Provider<Application> appProvider) {
    return new AppModule_AppNavigatorFactory(module, appProvider);
  }
}
