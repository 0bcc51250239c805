/*
 * Gives Dagger access to FragmentModule's MiniVideoPlayerContract presenter through the Factory
 * interface. create() is a static shortcut for the constructor.
 */
package com.bc.ymwh.main.dagger.modules;

import com.bc.ymwh.main.ui.minivideo.contract.MiniVideoPlayerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideMiniVideoPlayerPresenterFactory
    implements Factory<MiniVideoPlayerContract.Presenter> {
  private final FragmentModule module;

  public FragmentModule_ProvideMiniVideoPlayerPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public MiniVideoPlayerContract.Presenter get() {
    // Every get() delegates to the module with no stored instance, and checkNotNull turns a null
    // presenter into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMiniVideoPlayerPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MiniVideoPlayerContract.Presenter> create(FragmentModule module) {
    return new FragmentModule_ProvideMiniVideoPlayerPresenterFactory(module);
  }
}
