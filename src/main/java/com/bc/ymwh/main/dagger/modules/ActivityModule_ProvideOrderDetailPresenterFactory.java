/*
 * Adapts ActivityModule's OrderDetailContract presenter method to Dagger's Factory, so injection
 * sites get the presenter through get().
 */
package com.bc.ymwh.main.dagger.modules;

import com.bc.ymwh.main.ui.order.contract.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideOrderDetailPresenterFactory
    implements Factory<OrderDetailContract.Presenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideOrderDetailPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailContract.Presenter get() {
    // The module is called on every request, and a null presenter throws NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNull(
        module.provideOrderDetailPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailContract.Presenter> create(ActivityModule module) {
    return new ActivityModule_ProvideOrderDetailPresenterFactory(module);
  }
}
