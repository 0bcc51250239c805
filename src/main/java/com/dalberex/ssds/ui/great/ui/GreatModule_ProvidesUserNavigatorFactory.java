/*
 * Dagger factory that hands out the GreatNavigator from the module's provider and rejects a null
 * result.
 */
package com.dalberex.ssds.ui.great.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GreatModule_ProvidesUserNavigatorFactory
        implements Factory<com.dalberex.ssds.skeleton.ui_great_ds.GreatNavigator> {
    private final GreatModule module;

    public GreatModule_ProvidesUserNavigatorFactory(GreatModule module) {
        this.module = module;
    }

    public static Factory<com.dalberex.ssds.skeleton.ui_great_ds.GreatNavigator> create(GreatModule module) {
        return new GreatModule_ProvidesUserNavigatorFactory(module);
    }

    @Override
    public com.dalberex.ssds.skeleton.ui_great_ds.GreatNavigator get() {
        // Each get() calls provideGreatNavigator, which builds a new navigator; a null return
        // would throw NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideGreatNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
