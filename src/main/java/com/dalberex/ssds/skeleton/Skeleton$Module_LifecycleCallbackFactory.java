/*
 * Supplies the lifecycle callback set as an immutable one-element set. Each get() calls
 * lifecycleCallback() again, so every call wraps a fresh ActivityRegistry.
 */
package com.dalberex.ssds.skeleton;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

public final class Skeleton$Module_LifecycleCallbackFactory implements Factory<Set<AppLifecycleCallback>> {
  private final Skeleton.Module module;

  public Skeleton$Module_LifecycleCallbackFactory(Skeleton.Module module) {
    this.module = module;
  }

  @Override
  public Set<AppLifecycleCallback> get() {
    return Collections.singleton(module.lifecycleCallback());
  }

  public static Factory<Set<AppLifecycleCallback>> create(Skeleton.Module module) {
    return new Skeleton$Module_LifecycleCallbackFactory(module);
  }
}
