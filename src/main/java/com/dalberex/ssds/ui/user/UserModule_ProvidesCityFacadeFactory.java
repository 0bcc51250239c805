/*
 * Dagger factory for the CityFacade. get() calls provideCityFacade on every call, producing a new
 * anonymous facade each time, and rejects a null result with the message shown.
 */
package com.dalberex.ssds.ui.user;

import com.dalberex.ssds.skeleton.db.CityFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvidesCityFacadeFactory implements Factory<CityFacade> {

  private final UserModule module;

  public UserModule_ProvidesCityFacadeFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public CityFacade get() {
    return Preconditions.checkNotNull(
            module.provideCityFacade(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityFacade> create(UserModule module) {
    return new UserModule_ProvidesCityFacadeFactory(module);
  }
}
