/*
 * Returns the module's Application on every get(). It throws NullPointerException with the given
 * message if the module holds null.
 */
package com.dalberex.ssds.skeleton;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Skeleton$Module_ProvidesApplicationFactory implements Factory<Application> {
  private final Skeleton.Module module;

  public Skeleton$Module_ProvidesApplicationFactory(Skeleton.Module module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(Skeleton.Module module) {
    return new Skeleton$Module_ProvidesApplicationFactory(module);
  }
}
