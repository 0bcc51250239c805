/*
 * Provides the LiveVideoContract presenter from FragmentModule to Dagger, keeping the module and
 * calling its provide method on demand.
 */
package com.bc.ymwh.main.dagger.modules;

import com.bc.ymwh.main.ui.minivideo.contract.LiveVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideLiveVideoPresenterFactory
    implements Factory<LiveVideoContract.Presenter> {
  private final FragmentModule module;

  public FragmentModule_ProvideLiveVideoPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public LiveVideoContract.Presenter get() {
    // There is no caching here, so each get() calls the module again; a null result stops with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLiveVideoPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveVideoContract.Presenter> create(FragmentModule module) {
    return new FragmentModule_ProvideLiveVideoPresenterFactory(module);
  }
}
