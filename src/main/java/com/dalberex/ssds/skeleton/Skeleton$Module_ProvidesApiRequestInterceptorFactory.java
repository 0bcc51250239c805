/*
 * Builds the ApiRequestInterceptor by taking the Application from its provider and passing it to
 * Module.provideApiRequestInterceptor. This class keeps no cached instance, so each get() resolves
 * the application and constructs a new interceptor. A null result is never returned; it raises
 * NullPointerException with the given message.
 */
package com.dalberex.ssds.skeleton;

import android.app.Application;

import com.dalberex.ssds.common.data.api.ApiRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Skeleton$Module_ProvidesApiRequestInterceptorFactory implements Factory<ApiRequestInterceptor> {
  private final Skeleton.Module module;

  private final Provider<Application> applicationProvider;

  public Skeleton$Module_ProvidesApiRequestInterceptorFactory(Skeleton.Module module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiRequestInterceptor get() {
    return Preconditions.checkNotNull(module.provideApiRequestInterceptor(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiRequestInterceptor> create(Skeleton.Module module,
      Provider<Application> applicationProvider) {
    return new Skeleton$Module_ProvidesApiRequestInterceptorFactory(module, applicationProvider);
  }
}
