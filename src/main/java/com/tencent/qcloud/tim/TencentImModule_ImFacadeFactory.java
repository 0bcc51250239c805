/*
 * Dagger factory for the TIMFacade binding: get calls the module's imFacade and throws a
 * NullPointerException with the given message if it returns null.
 */
package com.tencent.qcloud.tim;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TencentImModule_ImFacadeFactory implements Factory<TIMFacade> {
  private final TencentImModule module;

  public TencentImModule_ImFacadeFactory(TencentImModule module) {
    this.module = module;
  }

  @Override
  public TIMFacade get() {
    return Preconditions.checkNotNull(
        module.imFacade(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TIMFacade> create(TencentImModule module) {
    return new TencentImModule_ImFacadeFactory(module);
  }
}
