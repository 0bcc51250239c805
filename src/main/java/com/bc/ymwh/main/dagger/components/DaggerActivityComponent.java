/*
 * Assembles the activity-level dependency graph. A Builder supplies an ActivityModule, initialize
 * turns each of the module's presenter factories into a Provider, and each Provider is wrapped in
 * a MembersInjector for one activity type. Callers build the component and then call the matching
 * inject overload from each activity, which fills that activity's presenter field from its
 * provider. Five activities are covered, each with its own provider and injector pair, all sharing
 * the one module instance held by the Builder.
 */
package com.bc.ymwh.main.dagger.components;

import com.bc.ymwh.main.dagger.modules.ActivityModule;
import com.bc.ymwh.main.dagger.modules.ActivityModule_ProvideConfirmOrderPresenterFactory;
import com.bc.ymwh.main.dagger.modules.ActivityModule_ProvideFMDetailPresenterFactory;
import com.bc.ymwh.main.dagger.modules.ActivityModule_ProvideFMListPresenterFactory;
import com.bc.ymwh.main.dagger.modules.ActivityModule_ProvideMarketConfirmOrderPresenterFactory;
import com.bc.ymwh.main.dagger.modules.ActivityModule_ProvideOrderDetailPresenterFactory;
import com.bc.ymwh.main.ui.home.contract.FMDetailContract;
import com.bc.ymwh.main.ui.home.contract.FMListContract;
import com.bc.ymwh.main.ui.home.fm.FMDetailActivity;
import com.bc.ymwh.main.ui.home.fm.FMDetailActivity_MembersInjector;
import com.bc.ymwh.main.ui.home.fm.FMListActivity;
import com.bc.ymwh.main.ui.home.fm.FMListActivity_MembersInjector;
import com.bc.ymwh.main.ui.order.ConfirmOrderActivity;
import com.bc.ymwh.main.ui.order.ConfirmOrderActivity_MembersInjector;
import com.bc.ymwh.main.ui.order.MarketConfirmOrderActivity;
import com.bc.ymwh.main.ui.order.MarketConfirmOrderActivity_MembersInjector;
import com.bc.ymwh.main.ui.order.OrderDetailActivity;
import com.bc.ymwh.main.ui.order.OrderDetailActivity_MembersInjector;
import com.bc.ymwh.main.ui.order.contract.ConfirmOrderContract;
import com.bc.ymwh.main.ui.order.contract.MarketConfirmOrderContract;
import com.bc.ymwh.main.ui.order.contract.OrderDetailContract;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Each Provider field is paired with the injector declared after it, which reads from it.
   */
  private Provider<FMListContract.Presenter> fMListPresenterProvider;

  private MembersInjector<FMListActivity> fMListActivityMembersInjector;

  private Provider<FMDetailContract.Presenter> fMDetailPresenterProvider;

  private MembersInjector<FMDetailActivity> fMDetailActivityMembersInjector;

  private Provider<ConfirmOrderContract.Presenter> provideConfirmOrderPresenterProvider;

  private MembersInjector<ConfirmOrderActivity> confirmOrderActivityMembersInjector;

  private Provider<OrderDetailContract.Presenter> provideOrderDetailPresenterProvider;

  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  private Provider<MarketConfirmOrderContract.Presenter> provideMarketConfirmOrderPresenterProvider;

  private MembersInjector<MarketConfirmOrderActivity> marketConfirmOrderActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which always sets the module before
   * initialize runs.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for a component built with a default ActivityModule.
   */
  public static ActivityComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Every provider is created before the injector that wraps it; reversing a pair would hand a
    // null provider to the injector's create.
    this.fMListPresenterProvider =
        ActivityModule_ProvideFMListPresenterFactory.create(builder.activityModule);
    this.fMListActivityMembersInjector = FMListActivity_MembersInjector.create(fMListPresenterProvider);
    this.fMDetailPresenterProvider =
        ActivityModule_ProvideFMDetailPresenterFactory.create(builder.activityModule);
    this.fMDetailActivityMembersInjector = FMDetailActivity_MembersInjector.create(fMDetailPresenterProvider);
    this.provideConfirmOrderPresenterProvider =
        ActivityModule_ProvideConfirmOrderPresenterFactory.create(builder.activityModule);
    this.confirmOrderActivityMembersInjector = ConfirmOrderActivity_MembersInjector.create(provideConfirmOrderPresenterProvider);
    this.provideOrderDetailPresenterProvider =
        ActivityModule_ProvideOrderDetailPresenterFactory.create(builder.activityModule);
    this.orderDetailActivityMembersInjector = OrderDetailActivity_MembersInjector.create(provideOrderDetailPresenterProvider);
    this.provideMarketConfirmOrderPresenterProvider =
        ActivityModule_ProvideMarketConfirmOrderPresenterFactory.create(builder.activityModule);
    this.marketConfirmOrderActivityMembersInjector = MarketConfirmOrderActivity_MembersInjector.create(provideMarketConfirmOrderPresenterProvider);
  }

  /**
   * Each inject overload delegates to its prepared injector; the overload is chosen by the static
   * type of the argument.
   */
  @Override
  public void inject(FMListActivity activity) {
    fMListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FMDetailActivity activity) {
    fMDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ConfirmOrderActivity activity) {
    confirmOrderActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    orderDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MarketConfirmOrderActivity activity) {
    marketConfirmOrderActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private Builder() {}

    public ActivityComponent build() {
      // A module not given to the builder is replaced by a new default ActivityModule.
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null module is rejected here instead of being replaced by the default at build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}
