/*
 * Field injector for FMListActivity, in the form Dagger 2.2 generates: sets the @Inject presenter field
 * from its provider.
 */
package com.bc.ymwh.main.ui.home.fm;

import com.bc.ymwh.main.ui.home.contract.FMListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FMListActivity_MembersInjector implements MembersInjector<FMListActivity> {
  private final Provider<FMListContract.Presenter> mPresenterProvider;

  public FMListActivity_MembersInjector(Provider<FMListContract.Presenter> mPresenterProvider) {
    // Java assertions run only when they are enabled. Without them, a null provider is stored here
    // and shows up as a NullPointerException at the first injectMembers call.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FMListActivity> create(Provider<FMListContract.Presenter> mPresenterProvider) {
    return new FMListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FMListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one presenter depends on the
    // provider. The field is written directly, so it must not be made private.
    instance.mPresenter = mPresenterProvider.get();
  }
}
