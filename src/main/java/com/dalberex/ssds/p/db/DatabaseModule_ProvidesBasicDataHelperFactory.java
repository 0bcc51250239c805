/*
 * Dagger factory that builds the SimpleSQLiteHelper by calling the module method with the
 * Application taken from its provider, once per get call. Singleton scoping is applied by whatever
 * wraps this factory, not inside it.
 */
package com.dalberex.ssds.p.db;

import android.app.Application;

import com.dalberex.ssds.skeleton.db.SimpleSQLiteHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesBasicDataHelperFactory implements Factory<SimpleSQLiteHelper> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public DatabaseModule_ProvidesBasicDataHelperFactory(
      DatabaseModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SimpleSQLiteHelper get() {
    // If providesBasicDataHelper returns null, a NullPointerException with this message is thrown
    // instead of returning null.
    return Preconditions.checkNotNull(
        module.providesBasicDataHelper(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleSQLiteHelper> create(
      DatabaseModule module, Provider<Application> applicationProvider) {
    return new DatabaseModule_ProvidesBasicDataHelperFactory(module, applicationProvider);
  }
}
