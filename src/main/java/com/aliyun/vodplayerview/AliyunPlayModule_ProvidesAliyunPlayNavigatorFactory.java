/*
 * Provides the navigator binding by delegating to AliyunPlayModule.providesAliyunPlayNavigator()
 * on each get(), without caching anything itself. Preconditions.checkNotNull turns a null result
 * into a NullPointerException carrying the given message, so consumers of this binding never
 * receive null.
 */
package com.aliyun.vodplayerview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AliyunPlayModule_ProvidesAliyunPlayNavigatorFactory implements Factory<com.dalberex.ssds.skeleton.aliyun.AliyunPlayNavigator> {
    private final AliyunPlayModule module;

    public AliyunPlayModule_ProvidesAliyunPlayNavigatorFactory(AliyunPlayModule module) {
        this.module = module;
    }

    @Override
    public com.dalberex.ssds.skeleton.aliyun.AliyunPlayNavigator get() {
        return Preconditions.checkNotNull(
                module.providesAliyunPlayNavigator(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.dalberex.ssds.skeleton.aliyun.AliyunPlayNavigator> create(AliyunPlayModule module) {
        return new AliyunPlayModule_ProvidesAliyunPlayNavigatorFactory(module);
    }


}
