/*
 * Wraps ActivityModule's FMListContract presenter method in a Dagger Factory, so the graph obtains
 * the presenter through get().
 */
package com.bc.ymwh.main.dagger.modules;

import com.bc.ymwh.main.ui.home.contract.FMListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideFMListPresenterFactory
    implements Factory<FMListContract.Presenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideFMListPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public FMListContract.Presenter get() {
    // The module is consulted on every call, and checkNotNull throws NullPointerException if it
    // returns null.
    return Preconditions.checkNotNull(
        module.provideFMListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FMListContract.Presenter> create(ActivityModule module) {
    return new ActivityModule_ProvideFMListPresenterFactory(module);
  }
}
