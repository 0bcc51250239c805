/*
 * Exposes ActivityModule's FMDetailContract presenter as a Dagger Factory, so each request for
 * that presenter is routed to the module.
 */
package com.bc.ymwh.main.dagger.modules;

import com.bc.ymwh.main.ui.home.contract.FMDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideFMDetailPresenterFactory
    implements Factory<FMDetailContract.Presenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideFMDetailPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public FMDetailContract.Presenter get() {
    // Each call asks the module afresh; a null return is rejected with NullPointerException rather
    // than handed to the injected class.
    return Preconditions.checkNotNull(
        module.provideFMDetailPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FMDetailContract.Presenter> create(ActivityModule module) {
    return new ActivityModule_ProvideFMDetailPresenterFactory(module);
  }
}
