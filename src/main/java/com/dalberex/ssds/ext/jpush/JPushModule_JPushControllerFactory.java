/*
 * Factory for the unique JPushController binding: get pulls the Application from its provider,
 * hands it to provideJPushController and returns the result.
 */
package com.dalberex.ssds.ext.jpush;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class JPushModule_JPushControllerFactory implements Factory<JPushController> {
  public JPushModule_JPushControllerFactory(JPushModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public JPushController get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a caller of get never receives a null controller.
    return Preconditions.checkNotNull(module.provideJPushController(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JPushController> create(JPushModule module, Provider<Application> applicationProvider) {
    return new JPushModule_JPushControllerFactory(module, applicationProvider);
  }
  private final JPushModule module;
  private final Provider<Application> applicationProvider;
}
