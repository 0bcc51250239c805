/*
 * Returns Module.providePackageInfo() on each get() after a non-null check. It keeps no cache, so
 * every call invokes the module method again.
 */
package com.dalberex.ssds.skeleton;

import android.content.pm.PackageInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Skeleton$Module_ProvidesPackageInfoFactory implements Factory<PackageInfo> {
  private final Skeleton.Module module;

  public Skeleton$Module_ProvidesPackageInfoFactory(Skeleton.Module module) {
    this.module = module;
  }

  @Override
  public PackageInfo get() {
    return Preconditions.checkNotNull(module.providePackageInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PackageInfo> create(Skeleton.Module module) {
    return new Skeleton$Module_ProvidesPackageInfoFactory(module);
  }
}
