/*
 * Dagger factory that puts the module's appLifecycleCallback binding into a one-element immutable
 * set for the component's set of lifecycle callbacks; every get call asks the module again and
 * builds a fresh set.
 */
package com.tencent.qcloud.tim;

import com.dalberex.ssds.skeleton.AppLifecycleCallback;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

public final class TencentImModule_AppLifecycleCallbackFactory implements Factory<Set<AppLifecycleCallback>> {
  private final TencentImModule module;

  public TencentImModule_AppLifecycleCallbackFactory(TencentImModule module) {
    this.module = module;
  }

  @Override
  public Set<AppLifecycleCallback> get() {
    return Collections.<AppLifecycleCallback>singleton(module.appLifecycleCallback());
  }

  public static Factory<Set<AppLifecycleCallback>> create(TencentImModule module) {
    return new TencentImModule_AppLifecycleCallbackFactory(module);
  }
}
