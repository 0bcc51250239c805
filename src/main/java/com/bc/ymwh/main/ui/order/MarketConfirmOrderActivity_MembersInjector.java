/*
 * Field injector for MarketConfirmOrderActivity, in the form Dagger 2.2 generates: sets the @Inject presenter field
 * from its provider.
 */
package com.bc.ymwh.main.ui.order;

import com.bc.ymwh.main.ui.order.contract.MarketConfirmOrderContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketConfirmOrderActivity_MembersInjector implements MembersInjector<MarketConfirmOrderActivity> {
  private final Provider<MarketConfirmOrderContract.Presenter> mPresenterProvider;

  /**
   * The provider is kept unchanged and is only read in injectMembers. The assert guards against
   * null only when assertions are enabled, so a null provider otherwise fails at injection time.
   */
  public MarketConfirmOrderActivity_MembersInjector(Provider<MarketConfirmOrderContract.Presenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarketConfirmOrderActivity> create(Provider<MarketConfirmOrderContract.Presenter> mPresenterProvider) {
    return new MarketConfirmOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketConfirmOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A direct field write needs mPresenter to be non-private. Each injection calls get again, so
    // sharing a presenter across activities is up to the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
