/*
 * Field injector for VideoPlayerFragment, in the form Dagger 2.2 generates: sets the @Inject presenter field
 * from its provider.
 */
package com.bc.ymwh.main.ui.minivideo;

import com.bc.ymwh.main.ui.minivideo.contract.MiniVideoPlayerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerFragment_MembersInjector implements MembersInjector<VideoPlayerFragment> {
  private final Provider<MiniVideoPlayerContract.Presenter> mPresenterProvider;

  public VideoPlayerFragment_MembersInjector(Provider<MiniVideoPlayerContract.Presenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * This factory only wraps the constructor and caches nothing, so each call builds a new injector
   * around the given provider.
   */
  public static MembersInjector<VideoPlayerFragment> create(Provider<MiniVideoPlayerContract.Presenter> mPresenterProvider) {
    return new VideoPlayerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoPlayerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked anew on each injection, so injecting the same fragment twice replaces
    // its presenter with whatever get returns. mPresenter must stay non-private for this direct
    // write.
    instance.mPresenter = mPresenterProvider.get();
  }
}
