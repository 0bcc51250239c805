/*
 * Field injector for ConfirmOrderActivity, in the form Dagger 2.2 generates: sets the @Inject presenter field
 * from its provider.
 */
package com.bc.ymwh.main.ui.order;

import com.bc.ymwh.main.ui.order.contract.ConfirmOrderContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The injector keeps no state besides the provider, so one instance can fill any number of
 * activities.
 */
public final class ConfirmOrderActivity_MembersInjector implements MembersInjector<ConfirmOrderActivity> {
  private final Provider<ConfirmOrderContract.Presenter> mPresenterProvider;

  public ConfirmOrderActivity_MembersInjector(Provider<ConfirmOrderContract.Presenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConfirmOrderActivity> create(Provider<ConfirmOrderContract.Presenter> mPresenterProvider) {
    return new ConfirmOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmOrderActivity instance) {
    // Rejecting null here gives a clear message instead of a bare NullPointerException from the
    // field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter comes from a new get call each time, and mPresenter must stay accessible from
    // this package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
