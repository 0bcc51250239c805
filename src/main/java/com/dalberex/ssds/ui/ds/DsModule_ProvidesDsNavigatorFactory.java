/*
 * Is the Dagger factory that delegates to DsModule.provideDsNavigator. It rejects a null result.
 */
package com.dalberex.ssds.ui.ds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DsModule_ProvidesDsNavigatorFactory implements Factory<com.dalberex.ssds.skeleton.ui_ds.DsNavigator> {
  private final DsModule module;

  public DsModule_ProvidesDsNavigatorFactory(DsModule module) {
    this.module = module;
  }

  @Override
  public com.dalberex.ssds.skeleton.ui_ds.DsNavigator get() {
    // The module is called on every get, which creates a fresh DsNavigator each time. A null
    // result throws with the given message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideDsNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.dalberex.ssds.skeleton.ui_ds.DsNavigator> create(DsModule module) {
    return new DsModule_ProvidesDsNavigatorFactory(module);
  }
}
