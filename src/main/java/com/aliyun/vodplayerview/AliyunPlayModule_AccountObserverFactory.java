/*
 * Adapts AliyunPlayModule.accountObserver() so the injector can add it to the Set<AccountObserver>
 * binding. Each get() asks the module again and returns an immutable one-element set holding that
 * observer.
 */
package com.aliyun.vodplayerview;

import com.dalberex.ssds.skeleton.account.AccountObserver;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

public final class AliyunPlayModule_AccountObserverFactory
        implements Factory<Set<AccountObserver>> {
    private final AliyunPlayModule module;

    public AliyunPlayModule_AccountObserverFactory(AliyunPlayModule module) {
        this.module = module;
    }

    @Override
    public Set<AccountObserver> get() {
        return Collections.<AccountObserver>singleton(module.accountObserver());
    }

    public static Factory<Set<AccountObserver>> create(AliyunPlayModule module) {
        return new AliyunPlayModule_AccountObserverFactory(module);
    }


}
