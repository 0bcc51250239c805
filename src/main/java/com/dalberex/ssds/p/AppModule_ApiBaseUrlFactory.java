/*
 * Dagger factory for the server base URL; each get() asks the module again.
 */
package com.dalberex.ssds.p;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ApiBaseUrlFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ApiBaseUrlFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.apiBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule module) {
    return new AppModule_ApiBaseUrlFactory(module);
  }
}
