/*
 * Dagger factory that gives the ums module to the IM message observers as a one-element set.
 */
package com.dalberex.ssds;

import com.dalberex.ssds.skeleton.im.ImMessageObserver;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

public final class UmsModule_ImMessageObserverFactory implements Factory<Set<ImMessageObserver>> {
  private final UmsModule module;

  public UmsModule_ImMessageObserverFactory(UmsModule module) {
    this.module = module;
  }

  @Override
  public Set<ImMessageObserver> get() {
    return Collections.singleton(module.provideImMessageObserver());
  }

  public static Factory<Set<ImMessageObserver>> create(UmsModule module) {
    return new UmsModule_ImMessageObserverFactory(module);
  }
}
