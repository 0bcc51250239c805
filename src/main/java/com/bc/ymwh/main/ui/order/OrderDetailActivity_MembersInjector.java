/*
 * Field injector for OrderDetailActivity, in the form Dagger 2.2 generates: sets the @Inject presenter field
 * from its provider.
 */
package com.bc.ymwh.main.ui.order;

import com.bc.ymwh.main.ui.order.contract.OrderDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailContract.Presenter> mPresenterProvider;

  /**
   * The assert is checked only when assertions are on. Otherwise a null provider is accepted here
   * and throws on the first injectMembers call.
   */
  public OrderDetailActivity_MembersInjector(Provider<OrderDetailContract.Presenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(Provider<OrderDetailContract.Presenter> mPresenterProvider) {
    return new OrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    // A null activity is rejected before the provider is touched, so get is not called for a
    // failed injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so it must stay non-private. Whether the presenter is new or
    // shared depends on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
