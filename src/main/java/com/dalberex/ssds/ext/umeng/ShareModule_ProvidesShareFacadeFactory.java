/*
 * Dagger factory that yields a ShareFacade by calling ShareModule.provideShareFacade on every get,
 * so each call returns a fresh instance.
 */
package com.dalberex.ssds.ext.umeng;

import com.dalberex.ssds.skeleton.share.ShareFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareModule_ProvidesShareFacadeFactory implements Factory<ShareFacade> {
  private final ShareModule module;

  public ShareModule_ProvidesShareFacadeFactory(ShareModule module) {
    this.module = module;
  }

  @Override
  public ShareFacade get() {
    // A null result from the module fails here with the given message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideShareFacade(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareFacade> create(ShareModule module) {
    return new ShareModule_ProvidesShareFacadeFactory(module);
  }
}
