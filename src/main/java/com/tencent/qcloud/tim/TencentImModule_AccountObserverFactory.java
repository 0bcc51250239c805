/*
 * Dagger factory that wraps the module's accountObserver binding in a one-element immutable set,
 * which the component can merge with other account observers; each get call asks the module again
 * and builds a new set.
 */
package com.tencent.qcloud.tim;

import com.dalberex.ssds.skeleton.account.AccountObserver;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

public final class TencentImModule_AccountObserverFactory implements Factory<Set<AccountObserver>> {
  private final TencentImModule module;

  public TencentImModule_AccountObserverFactory(TencentImModule module) {
    this.module = module;
  }

  @Override
  public Set<AccountObserver> get() {
    return Collections.<AccountObserver>singleton(module.accountObserver());
  }

  public static Factory<Set<AccountObserver>> create(TencentImModule module) {
    return new TencentImModule_AccountObserverFactory(module);
  }
}
