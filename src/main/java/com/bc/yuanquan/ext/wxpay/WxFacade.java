/*
 * Implements the WxPayFacade interface by forwarding both payment entry points, unchanged, to the
 * WXPay singleton. That singleton keeps the callback until WXEntryActivity reads it back from the
 * WeChat response.
 */
package com.bc.yuanquan.ext.wxpay;

import android.app.Activity;

import com.bc.yuanquan.ext.wxpay.util.WXPay;
import com.dalberex.ssds.skeleton.pay.WxPayFacade;

/**
 * 微信支付Facade的实现
 */
public class WxFacade implements WxPayFacade {

  @Override
  public void pay(Activity activity, String appId, String partnerId, String prepayId, String packageValue, String nonceStr,
          String timeStamp, String sign, OnPayCallBack onPayCallBack) {
    WXPay.getInstance().pay(activity, appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign, onPayCallBack);
  }

  @Override
  public void wxMiniProgramPay(Activity activity, String userName, String path, OnPayCallBack onPayCallBack) {
    WXPay.getInstance().wxMiniProgramPay(activity, userName, path, onPayCallBack);
  }
}
