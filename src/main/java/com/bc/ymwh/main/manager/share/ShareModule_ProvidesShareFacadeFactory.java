/*
 * Dagger 2.2 factory for ShareModule's ShareFacade binding: each get() asks the module for a new
 * facade and rejects a null one.
 */
package com.bc.ymwh.main.manager.share;

import com.dalberex.ssds.skeleton.share.ShareFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareModule_ProvidesShareFacadeFactory implements Factory<ShareFacade> {
  private final ShareModule module;

  public ShareModule_ProvidesShareFacadeFactory(ShareModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ShareFacade get() {
    return Preconditions.checkNotNull(
        module.providesShareFacade(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareFacade> create(ShareModule module) {
    return new ShareModule_ProvidesShareFacadeFactory(module);
  }
}
