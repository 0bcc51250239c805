/*
 * Dagger factory for the AliPayFacade binding; each get() asks the module again.
 */
package com.dalberex.ssds.ext.alipay;

import com.dalberex.ssds.skeleton.pay.AliPayFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The constructor and create both give a factory bound to the same module instance.
 */
public final class AliPayModule_ProvidesAliPayFacadeFactory implements Factory<AliPayFacade> {
  private final AliPayModule module;

  public AliPayModule_ProvidesAliPayFacadeFactory(AliPayModule module) {
    this.module = module;
  }

  @Override
  public AliPayFacade get() {
    // A null from the module throws a NullPointerException with this message rather than handing
    // null to the receiving code.
    return Preconditions.checkNotNull(
        module.providesAliPayFacade(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static form of the constructor.
   */
  public static Factory<AliPayFacade> create(AliPayModule module) {
    return new AliPayModule_ProvidesAliPayFacadeFactory(module);
  }
}
