/*
 * Factory for the PushFacade binding, which resolves to the JPushController itself. get fetches
 * the controller from controllerProvider and passes it through providePushFacade, so push callers
 * and the account-observer set share the instance that provider yields.
 */
package com.dalberex.ssds.ext.jpush;

import com.dalberex.ssds.skeleton.push.PushFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class JPushModule_ProvidesPushFacadeFactory implements Factory<PushFacade> {
  private final JPushModule module;
  private final Provider<JPushController> controllerProvider;

  public JPushModule_ProvidesPushFacadeFactory(JPushModule module, Provider<JPushController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public PushFacade get() {
    // A null from providePushFacade becomes a NullPointerException here rather than being passed
    // on.
    return Preconditions.checkNotNull(module.providePushFacade(controllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushFacade> create(JPushModule module, Provider<JPushController> controllerProvider) {
    return new JPushModule_ProvidesPushFacadeFactory(module, controllerProvider);
  }
}
