/*
 * Dagger factory that wraps the module's pushObserver binding in a one-element immutable set for
 * the component's push observers; every get call asks the module again.
 */
package com.tencent.qcloud.tim;

import com.dalberex.ssds.skeleton.push.PushObserver;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

public final class TencentImModule_PushObserverFactory implements Factory<Set<PushObserver>> {
  private final TencentImModule module;

  public TencentImModule_PushObserverFactory(TencentImModule module) {
    this.module = module;
  }

  @Override
  public Set<PushObserver> get() {
    return Collections.<PushObserver>singleton(module.pushObserver());
  }

  public static Factory<Set<PushObserver>> create(TencentImModule module) {
    return new TencentImModule_PushObserverFactory(module);
  }
}
