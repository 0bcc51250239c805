/*
 * Dagger factory that builds WxPayFacade instances from WxPayModule, rejecting a null result.
 */
package com.bc.yuanquan.ext.wxpay;

import com.dalberex.ssds.skeleton.pay.WxPayFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WxPayModule_ProvidesWxPayFacadeFactory implements Factory<WxPayFacade> {

  private final WxPayModule module;

  public WxPayModule_ProvidesWxPayFacadeFactory(WxPayModule module) {
    this.module = module;
  }

  public static Factory<WxPayFacade> create(WxPayModule module) {
    return new WxPayModule_ProvidesWxPayFacadeFactory(module);
  }

  @Override
  public WxPayFacade get() {
    // Calls the module on every get, so each request receives whatever the module returns at that
    // moment, here a new WxFacade.
    return Preconditions.checkNotNull(
            module.provideWxPayFacade(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
