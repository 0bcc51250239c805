/*
 * Dagger factory that gives the app navigator to the account observers as a one-element set.
 */
package com.dalberex.ssds.p;

import com.dalberex.ssds.skeleton.account.AccountObserver;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * Contributes to the set of account observers: each get returns a new immutable set holding
 * exactly one navigator.
 */
public final class AppModule_AccountObserverFactory implements Factory<Set<AccountObserver>> {
  private final AppModule module;
  private final Provider<AppNavigator> navigatorProvider;

  public AppModule_AccountObserverFactory(AppModule module, Provider<AppNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public Set<AccountObserver> get() {
    // The navigator is fetched from its provider on each call and returned by the module
    // unchanged.
    return Collections.singleton(module.accountObserver(navigatorProvider.get()));
  }

  /**
   * The static form of the constructor.
   */
  public static Factory<Set<AccountObserver>> create(AppModule module, Provider<AppNavigator> navigatorProvider) {
    return new AppModule_AccountObserverFactory(module, navigatorProvider);
  }
}
