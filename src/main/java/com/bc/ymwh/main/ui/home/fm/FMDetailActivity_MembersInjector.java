/*
 * Field injector for FMDetailActivity, in the form Dagger 2.2 generates: sets the @Inject presenter field
 * from its provider.
 */
package com.bc.ymwh.main.ui.home.fm;

import com.bc.ymwh.main.ui.home.contract.FMDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each injectMembers call asks the provider again, so whether activities share one presenter
 * depends on the provider given to create.
 */
public final class FMDetailActivity_MembersInjector implements MembersInjector<FMDetailActivity> {
  private final Provider<FMDetailContract.Presenter> mPresenterProvider;

  public FMDetailActivity_MembersInjector(Provider<FMDetailContract.Presenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FMDetailActivity> create(Provider<FMDetailContract.Presenter> mPresenterProvider) {
    return new FMDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FMDetailActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned directly, so the presenter field must stay non-private and visible from this
    // package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
