/*
 * Dagger factory that contributes the module's account observer to the AccountObserver
 * multibinding as a one-element set.
 */
package com.dalberex.ssds.ui.great.ui;

import com.dalberex.ssds.skeleton.account.AccountObserver;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

public final class GreatModule_AccountObserverFactory implements Factory<Set<AccountObserver>> {
    private final GreatModule module;

    public GreatModule_AccountObserverFactory(GreatModule module) {
        this.module = module;
    }

    public static Factory<Set<AccountObserver>> create(GreatModule module) {
        return new GreatModule_AccountObserverFactory(module);
    }

    @Override
    public Set<AccountObserver> get() {
        // The provider is called on every get(); since it returns the module itself, each set
        // holds that same object.
        return Collections.singleton(module.provideAccountObserver());
    }
}
