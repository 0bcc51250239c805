/*
 * Dagger factory that gives the app module to the IM message observers as a one-element set.
 */
package com.dalberex.ssds.p;

import com.dalberex.ssds.skeleton.im.ImMessageObserver;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

public final class AppModule_ImMessageObserverFactory implements Factory<Set<ImMessageObserver>> {
  private final AppModule module;

  public AppModule_ImMessageObserverFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Set<ImMessageObserver> get() {
    return Collections.singleton(module.imMessageObserver());
  }

  public static Factory<Set<ImMessageObserver>> create(AppModule module) {
    return new AppModule_ImMessageObserverFactory(module);
  }
}
