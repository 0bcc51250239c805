/*
 * Dagger module that binds WxPayFacade to a new WxFacade on every request.
 */
package com.bc.yuanquan.ext.wxpay;

import com.dalberex.ssds.skeleton.pay.WxPayFacade;

import dagger.Module;
import dagger.Provides;

/**
 * 微信支付Module
 */
@Module
public class WxPayModule {

  @Provides
  public WxPayFacade provideWxPayFacade() {
    return new WxFacade();
  }
}
