/*
 * Does for IM-message observers what the account-observer factory does for accounts. Each get()
 * calls module.imMessageObservers() and wraps the result in an immutable single-element set, ready
 * to merge into Set<ImMessageObserver>.
 */
package com.aliyun.vodplayerview;

import com.dalberex.ssds.skeleton.im.ImMessageObserver;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

public final class AliyunPlayModule_ImMessageObserversFactory
        implements Factory<Set<ImMessageObserver>> {
    private final AliyunPlayModule module;

    public AliyunPlayModule_ImMessageObserversFactory(AliyunPlayModule module) {
        this.module = module;
    }

    @Override
    public Set<ImMessageObserver> get() {
        return Collections.<ImMessageObserver>singleton(module.imMessageObservers());
    }

    public static Factory<Set<ImMessageObserver>> create(AliyunPlayModule module) {
        return new AliyunPlayModule_ImMessageObserversFactory(module);
    }


}
