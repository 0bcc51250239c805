/*
 * Sends WeChat payment requests and mini-program launches through the API object of the Umeng
 * WeChat handler. It keeps the caller's callback on one shared instance until WXEntryActivity
 * hands it the payment or mini-program response and clears it. Each entry point overwrites the
 * stored callback, handler and PayReq, so only the latest request's callback can be reached. If
 * WeChat is not installed, a toast is shown and no request is sent, but the callback has already
 * been stored.
 */
package com.bc.yuanquan.ext.wxpay.util;

import android.app.Activity;

import com.bc.yuanquan.ext.wxpay.R;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.pay.WxPayFacade;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;

/**
 * 微信支付
 */
public class WXPay {

  private UMWXHandler wxHandler;
  private PayReq payReq;
  /**
   * Created eagerly when the class loads, so getInstance never returns null.
   */
  private static WXPay instance = new WXPay();
  private WxPayFacade.OnPayCallBack callBack;

  /**
   * Relies on pay having already created payReq and fetched wxHandler; calling it before pay would
   * fail on null fields.
   */
  private void sendPayReq(String appId, String partnerId, String prepayId, String packageValue,
          String nonceStr, String timeStamp, String sign) {
    payReq.appId = appId;
    payReq.partnerId = partnerId;
    payReq.prepayId = prepayId;
    payReq.packageValue = packageValue;
    payReq.nonceStr = nonceStr;
    payReq.timeStamp = timeStamp;
    payReq.sign = sign;
    wxHandler.getWXApi().sendReq(payReq);
  }

  public static WXPay getInstance() {
    return instance;
  }

  public WxPayFacade.OnPayCallBack getCallBack() {
    return callBack;
  }

  public void clearCallBack() {
    callBack = null;
  }

  public void pay(Activity activity, String appId, String partnerId, String prepayId,
          String packageValue, String nonceStr, String timeStamp, String sign,
          WxPayFacade.OnPayCallBack onPayCallBack) {
    // Stored before the install check, so it replaces the previous callback even when no request
    // goes out.
    this.callBack = onPayCallBack;
    payReq = new PayReq();
    //初始化
    wxHandler = (UMWXHandler)UMShareAPI.get(activity.getApplicationContext())
            .getHandler(SHARE_MEDIA.WEIXIN);
    // Registers the given appId with the WeChat API before sending; the mini-program path does not
    // do this.
    wxHandler.getWXApi().registerApp(appId);
    if (wxHandler.getWXApi().isWXAppInstalled()) {
      sendPayReq(appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign);
    } else {
      Toasts.show(activity, activity.getString(R.string.wechat_install_remind));
    }
  }

  public void wxMiniProgramPay(Activity activity, String userName, String path,
          WxPayFacade.OnPayCallBack onPayCallBack) {
    this.callBack = onPayCallBack;
    payReq = new PayReq();
    //初始化
    wxHandler = (UMWXHandler)UMShareAPI.get(activity.getApplicationContext())
            .getHandler(SHARE_MEDIA.WEIXIN);
    if (wxHandler.getWXApi().isWXAppInstalled()) {
      WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
      req.userName = userName;
      //拉起的小程序的路径
      req.path = path;
      //拉起小程序的类型
      String buildType = Skeleton.component().appNavigator().getBuildType();
      if ("release".equals(buildType)) {
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;
      } else if ("beta".equals(buildType)) {
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
      } else if ("debug".equals(buildType)){
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
      }
      wxHandler.getWXApi().sendReq(req);
    } else {
      Toasts.show(activity, activity.getString(R.string.wechat_install_remind));
    }
  }
}
