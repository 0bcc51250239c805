/*
 * Is the Dagger factory for the ImMessageObserver set contribution. It delegates to
 * DsModule.provideImMessageObserver and wraps the result in a one-element set.
 */
package com.dalberex.ssds.ui.ds;

import com.dalberex.ssds.skeleton.im.ImMessageObserver;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

public final class DsModule_ImMessageObserverFactory implements Factory<Set<ImMessageObserver>> {
  private final DsModule module;

  public DsModule_ImMessageObserverFactory(DsModule module) {
    this.module = module;
  }

  @Override
  public Set<ImMessageObserver> get() {
    // Because the provider returns the module, every call yields a set holding that same module
    // instance.
    return Collections.<ImMessageObserver>singleton(module.provideImMessageObserver());
  }

  public static Factory<Set<ImMessageObserver>> create(DsModule module) {
    return new DsModule_ImMessageObserverFactory(module);
  }
}
