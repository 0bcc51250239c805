/*
 * Dagger factory for the skeleton UserNavigator binding. get() calls the module on every call, so
 * each call builds a new user-module UserNavigator, and Preconditions.checkNotNull rejects a null
 * result with the message shown.
 */
package com.dalberex.ssds.ui.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvidesUserNavigatorFactory
    implements Factory<com.dalberex.ssds.skeleton.ui_user_ds.UserNavigator> {
  private final UserModule module;

  public UserModule_ProvidesUserNavigatorFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public com.dalberex.ssds.skeleton.ui_user_ds.UserNavigator get() {
    return Preconditions.<com.dalberex.ssds.skeleton.ui_user_ds.UserNavigator>checkNotNull(
        module.provideUserNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.dalberex.ssds.skeleton.ui_user_ds.UserNavigator> create(UserModule module) {
    return new UserModule_ProvidesUserNavigatorFactory(module);
  }
}
