/*
 * Dagger factory for the TencentImFacade binding: get calls providesImFacade, which creates a new
 * facade each time, and throws a NullPointerException with the given message if the result is
 * null.
 */
package com.tencent.qcloud.tim;

import com.dalberex.ssds.skeleton.im.TencentImFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TencentImModule_ProvidesImFacadeFactory implements Factory<TencentImFacade> {
  private final TencentImModule module;

  public TencentImModule_ProvidesImFacadeFactory(TencentImModule module) {
    this.module = module;
  }

  @Override
  public TencentImFacade get() {
    return Preconditions.checkNotNull(
        module.providesImFacade(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TencentImFacade> create(TencentImModule module) {
    return new TencentImModule_ProvidesImFacadeFactory(module);
  }
}
