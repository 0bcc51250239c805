/*
 * Dagger factory that contributes the module's IM message observer to the ImMessageObserver
 * multibinding as a one-element set.
 */
package com.dalberex.ssds.ui.great.ui;

import com.dalberex.ssds.skeleton.im.ImMessageObserver;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

public final class GreatModule_ImMessageObserversFactory implements Factory<Set<ImMessageObserver>> {
    private final GreatModule module;

    public GreatModule_ImMessageObserversFactory(GreatModule module) {
        this.module = module;
    }

    public static Factory<Set<ImMessageObserver>> create(GreatModule module) {
        return new GreatModule_ImMessageObserversFactory(module);
    }

    @Override
    public Set<ImMessageObserver> get() {
        // The provider is called on every get(); since it returns the module itself, each set
        // holds that same object.
        return Collections.singleton(module.provideImMessageObserver());
    }
}
