/*
 * Factory that returns a one-element set holding the module as an AppLifecycleCallback, its
 * contribution to the merged set of lifecycle callbacks.
 */
package com.dalberex.ssds.ext.jpush;

import com.dalberex.ssds.skeleton.AppLifecycleCallback;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class JPushModule_AppLifecycleCallbackFactory implements Factory<Set<AppLifecycleCallback>> {
  public JPushModule_AppLifecycleCallbackFactory(JPushModule module) {
    this.module = module;
  }

  @Override
  public Set<AppLifecycleCallback> get() {
    // Each call builds a new immutable set, but the element is always the same module instance,
    // because provideAppLifecycleCallback returns this.
    return Collections.<AppLifecycleCallback>singleton(module.provideAppLifecycleCallback());
  }

  public static Factory<Set<AppLifecycleCallback>> create(JPushModule module) {
    return new JPushModule_AppLifecycleCallbackFactory(module);
  }
  private final JPushModule module;
}
