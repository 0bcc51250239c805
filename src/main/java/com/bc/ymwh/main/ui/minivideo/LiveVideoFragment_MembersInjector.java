/*
 * Field injector for LiveVideoFragment, in the form Dagger 2.2 generates: sets the @Inject presenter field
 * from its provider.
 */
package com.bc.ymwh.main.ui.minivideo;

import com.bc.ymwh.main.ui.minivideo.contract.LiveVideoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveVideoFragment_MembersInjector implements MembersInjector<LiveVideoFragment> {
  private final Provider<LiveVideoContract.Presenter> mPresenterProvider;

  public LiveVideoFragment_MembersInjector(Provider<LiveVideoContract.Presenter> mPresenterProvider) {
    // The assert is checked only when assertions are enabled. Otherwise a null provider is kept
    // and fails later, when get is first called during injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveVideoFragment> create(Provider<LiveVideoContract.Presenter> mPresenterProvider) {
    return new LiveVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveVideoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned by direct access, so mPresenter must stay visible to this package.
    // Whether each fragment gets a fresh or a shared presenter depends on how the provider is
    // scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
