/*
 * Assembles the Retrofit.Builder binding by resolving four providers and passing them to
 * Module.provideRetrofitBuilder in this order: application, OkHttpClient, base URL string,
 * interceptor. The base URL arrives as a plain Provider<String>, so the caller of create must
 * supply the @ApiBaseUrl binding, or another String becomes the root address. Each get() resolves
 * all four providers afresh and builds a new builder. A null result throws NullPointerException.
 */
package com.dalberex.ssds.skeleton;

import android.app.Application;

import com.dalberex.ssds.common.data.api.ApiRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class Skeleton$Module_ProvidesRetrofitFactory implements Factory<Retrofit.Builder> {
  private final Skeleton.Module module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<ApiRequestInterceptor> interceptorProvider;

  public Skeleton$Module_ProvidesRetrofitFactory(Skeleton.Module module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider, Provider<ApiRequestInterceptor> interceptorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Argument order matches the module method's parameters; the base URL is the third argument,
    // taken from baseUrlProvider.
    return Preconditions.checkNotNull(module.provideRetrofitBuilder(applicationProvider.get(), okHttpClientProvider.get(), baseUrlProvider.get(), interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(Skeleton.Module module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider, Provider<ApiRequestInterceptor> interceptorProvider) {
    return new Skeleton$Module_ProvidesRetrofitFactory(module, applicationProvider, okHttpClientProvider, baseUrlProvider, interceptorProvider);
  }
}
