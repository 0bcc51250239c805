/*
 * Supplies the MarketConfirmOrderContract presenter to Dagger by adapting ActivityModule's provide
 * method to the Factory interface. create() and the constructor do the same thing.
 */
package com.bc.ymwh.main.dagger.modules;

import com.bc.ymwh.main.ui.order.contract.MarketConfirmOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideMarketConfirmOrderPresenterFactory
    implements Factory<MarketConfirmOrderContract.Presenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideMarketConfirmOrderPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public MarketConfirmOrderContract.Presenter get() {
    // Nothing is stored, so each get() yields whatever the module returns at that moment; null
    // fails fast with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMarketConfirmOrderPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MarketConfirmOrderContract.Presenter> create(ActivityModule module) {
    return new ActivityModule_ProvideMarketConfirmOrderPresenterFactory(module);
  }
}
