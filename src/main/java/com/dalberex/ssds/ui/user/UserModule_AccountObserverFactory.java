/*
 * Dagger factory that exposes the module's account observer as a one-element immutable set. Each
 * get() calls the module again, and the module returns itself.
 */
package com.dalberex.ssds.ui.user;

import com.dalberex.ssds.skeleton.account.AccountObserver;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

public final class UserModule_AccountObserverFactory
    implements Factory<Set<AccountObserver>> {
  private final UserModule module;

  public UserModule_AccountObserverFactory(UserModule module) {

    this.module = module;
  }

  @Override
  public Set<AccountObserver> get() {
    return Collections.singleton(module.provideAccountObserver());
  }

  public static Factory<Set<AccountObserver>> create(UserModule module) {
    return new UserModule_AccountObserverFactory(module); }

}
