/*
 * Factory that wraps the module's account-observer binding in a one-element set, so the
 * JPushController joins the other AccountObserver contributions merged into one set. Each get asks
 * controllerProvider for the controller and passes it through provideAccountObserver.
 */
package com.dalberex.ssds.ext.jpush;

import com.dalberex.ssds.skeleton.account.AccountObserver;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class JPushModule_AccountObserverFactory implements Factory<Set<AccountObserver>> {
  private final JPushModule module;
  private final Provider<JPushController> controllerProvider;

  public JPushModule_AccountObserverFactory(JPushModule module, Provider<JPushController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public Set<AccountObserver> get() {
    // Collections.singleton gives an immutable set, and unlike the unique bindings there is no
    // null check here.
    return Collections.<AccountObserver>singleton(module.provideAccountObserver(controllerProvider.get()));
  }

  public static Factory<Set<AccountObserver>> create(JPushModule module, Provider<JPushController> controllerProvider) {
    return new JPushModule_AccountObserverFactory(module, controllerProvider);
  }
}
