/*
 * Dagger factory that binds the app's AppNavigator as the skeleton AppNavigator.
 */
package com.dalberex.ssds.p;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The fully qualified name is needed because the simple name AppNavigator in this package means
 * the app's own class, not the skeleton one.
 */
public final class AppModule_ProvidesAppNavigatorFactory
    implements Factory<com.dalberex.ssds.skeleton.app.AppNavigator> {
  private final AppModule module;
  private final Provider<AppNavigator> navigatorProvider;

  public AppModule_ProvidesAppNavigatorFactory(AppModule module, Provider<AppNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public com.dalberex.ssds.skeleton.app.AppNavigator get() {
    // The module returns its argument as is, so the skeleton binding is the very instance that
    // navigatorProvider yields on this call.
    return Preconditions.checkNotNull(
        module.providesAppNavigator(navigatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.dalberex.ssds.skeleton.app.AppNavigator> create(
      AppModule module, Provider<AppNavigator> navigatorProvider) {
    // The static form of the constructor.
    return new AppModule_ProvidesAppNavigatorFactory(module, navigatorProvider);
  }
}
