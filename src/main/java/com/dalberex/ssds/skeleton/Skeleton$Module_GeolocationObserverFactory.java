/*
 * Supplies the location observer set as an immutable one-element set around
 * Module.locationObserver(). It calls the module again on each get().
 */
package com.dalberex.ssds.skeleton;

import com.dalberex.ssds.skeleton.location.LocationObserver;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

public final class Skeleton$Module_GeolocationObserverFactory implements Factory<Set<LocationObserver>> {
  private final Skeleton.Module module;

  public Skeleton$Module_GeolocationObserverFactory(Skeleton.Module module) {
    this.module = module;
  }

  @Override
  public Set<LocationObserver> get() {
    return Collections.singleton(module.locationObserver());
  }

  public static Factory<Set<LocationObserver>> create(Skeleton.Module module) {
    return new Skeleton$Module_GeolocationObserverFactory(module);
  }
}
