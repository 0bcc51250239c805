/*
 * Hands Dagger the ConfirmOrderContract presenter made by ActivityModule, so the graph can reach
 * the module's provide method through the Factory interface.
 */
package com.bc.ymwh.main.dagger.modules;

import com.bc.ymwh.main.ui.order.contract.ConfirmOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideConfirmOrderPresenterFactory
    implements Factory<ConfirmOrderContract.Presenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideConfirmOrderPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ConfirmOrderContract.Presenter get() {
    // No caching here: every get() calls the module again, and a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideConfirmOrderPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfirmOrderContract.Presenter> create(ActivityModule module) {
    return new ActivityModule_ProvideConfirmOrderPresenterFactory(module);
  }
}
