/*
 * Dagger factory that exposes the module's IM message observer as a one-element immutable set.
 * Each get() calls the module again, and the module returns itself each time.
 */
package com.dalberex.ssds.ui.user;

import com.dalberex.ssds.skeleton.im.ImMessageObserver;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

public final class UserModule_ImMessageObserversFactory
    implements Factory<Set<ImMessageObserver>> {

  private final UserModule module;

  public UserModule_ImMessageObserversFactory(UserModule module) {

    this.module = module;
  }

  @Override
  public Set<ImMessageObserver> get() {
    return Collections.singleton(module.provideImMessageObserver());
  }

  public static Factory<Set<ImMessageObserver>> create(UserModule module) {
    return new UserModule_ImMessageObserversFactory(module);
  }
}
