/*
 * Assembles the fragment-level dependency graph in the same way: a Builder supplies a
 * FragmentModule, and initialize creates presenter providers and injectors for the two video
 * fragments. The other five fragment types have inject overloads that run the no-op injector, so
 * every fragment can call inject the same way while only the video fragments receive anything.
 * Build the component, then call inject from each fragment.
 */
package com.bc.ymwh.main.dagger.components;

import com.bc.ymwh.main.dagger.modules.FragmentModule;
import com.bc.ymwh.main.dagger.modules.FragmentModule_ProvideLiveVideoPresenterFactory;
import com.bc.ymwh.main.dagger.modules.FragmentModule_ProvideMiniVideoPlayerPresenterFactory;
import com.bc.ymwh.main.ui.course.CourseFragment;
import com.bc.ymwh.main.ui.home.HomeFragment;
import com.bc.ymwh.main.ui.home.HomeOnlineFragment;
import com.bc.ymwh.main.ui.learning.LearningFragment;
import com.bc.ymwh.main.ui.mine.MineFragment;
import com.bc.ymwh.main.ui.minivideo.LiveVideoFragment;
import com.bc.ymwh.main.ui.minivideo.LiveVideoFragment_MembersInjector;
import com.bc.ymwh.main.ui.minivideo.VideoPlayerFragment;
import com.bc.ymwh.main.ui.minivideo.VideoPlayerFragment_MembersInjector;
import com.bc.ymwh.main.ui.minivideo.contract.LiveVideoContract;
import com.bc.ymwh.main.ui.minivideo.contract.MiniVideoPlayerContract;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Provider and injector pairs exist only for VideoPlayerFragment and LiveVideoFragment.
   */
  private Provider<MiniVideoPlayerContract.Presenter> provideMiniVideoPlayerPresenterProvider;

  private MembersInjector<VideoPlayerFragment> videoPlayerFragmentMembersInjector;

  private Provider<LiveVideoContract.Presenter> provideLiveVideoPresenterProvider;

  private MembersInjector<LiveVideoFragment> liveVideoFragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static FragmentComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Provider before injector in each pair, since the injector takes the provider when it is
    // created.
    this.provideMiniVideoPlayerPresenterProvider =
        FragmentModule_ProvideMiniVideoPlayerPresenterFactory.create(builder.fragmentModule);
    this.videoPlayerFragmentMembersInjector =
        VideoPlayerFragment_MembersInjector.create(provideMiniVideoPlayerPresenterProvider);
    this.provideLiveVideoPresenterProvider =
        FragmentModule_ProvideLiveVideoPresenterFactory.create(builder.fragmentModule);
    this.liveVideoFragmentMembersInjector =
        LiveVideoFragment_MembersInjector.create(provideLiveVideoPresenterProvider);
  }

  @Override
  public void inject(HomeFragment fragment) {
    // No-op: HomeFragment gets no fields from this component, and the same holds for the next four
    // overloads.
    MembersInjectors.<HomeFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(CourseFragment fragment) {
    MembersInjectors.<CourseFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(LearningFragment learningFragment) {
    MembersInjectors.<LearningFragment>noOp().injectMembers(learningFragment);
  }

  @Override
  public void inject(MineFragment fragment) {
    MembersInjectors.<MineFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(HomeOnlineFragment fragment) {
    MembersInjectors.<HomeOnlineFragment>noOp().injectMembers(fragment);
  }

  /**
   * Sets the mini video player presenter on the fragment from its provider.
   */
  @Override
  public void inject(VideoPlayerFragment fragment) {
    videoPlayerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LiveVideoFragment fragment) {
    // Sets the live video presenter on the fragment from its provider.
    liveVideoFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private Builder() {}

    public FragmentComponent build() {
      // Defaults to a new FragmentModule when none was supplied.
      if (fragmentModule == null) {
        this.fragmentModule = new FragmentModule();
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null module is rejected at once rather than replaced by the default at build.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  }
}
