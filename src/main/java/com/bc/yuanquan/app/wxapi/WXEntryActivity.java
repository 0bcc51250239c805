/*
 * Receives WeChat SDK responses and passes payment results to the callback that WXPay stored when
 * the request was sent, clearing it there so that a later response does not reach it again. If no
 * callback is stored, it only calls WebArticleReload for mini-program responses and then closes.
 * Error codes 0, -1 and -2 map to success, failure and cancel. Any other code calls nothing, but
 * the activity still finishes.
 */
package com.bc.yuanquan.app.wxapi;

import android.util.Log;

import com.bc.yuanquan.ext.wxpay.util.WXPay;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.pay.WxPayFacade;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信回调Activity
 */
public class WXEntryActivity extends WXCallbackActivity {

  public WxPayFacade.OnPayCallBack onPayCallBack;

  @Override
  public void onResp(BaseResp baseResp) {
    // Lets the Umeng base class handle the response first.
    super.onResp(baseResp);
    Log.e("========a", "微信支付回调！");
    // The callback comes from the WXPay singleton, so it belongs to the most recent pay or
    // wxMiniProgramPay call; a payment or mini-program response clears it once it is handed over.
    onPayCallBack = WXPay.getInstance().getCallBack();
    if (onPayCallBack == null) {
      if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
        Skeleton.component().dsNavigator().WebArticleReload();
      }

      finish();
      return;
    }

    if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {//微信支付
      WXPay.getInstance().clearCallBack();
      switch (baseResp.errCode) {
        case 0:
          onPayCallBack.onSuccess();
          break;
        case -1:
          onPayCallBack.onFailure();
          break;

        case -2:
          onPayCallBack.onCancel();
          break;
      }
      finish();
    } else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {//微信小程序支付
      // The cast holds because the type check above has already confirmed a mini-program response.
      WXLaunchMiniProgram.Resp miniProgramResp = (WXLaunchMiniProgram.Resp)baseResp;
      WXPay.getInstance().clearCallBack();

      // The reload runs before the callback, whatever the error code.
      Skeleton.component().dsNavigator().WebArticleReload();

      switch (miniProgramResp.errCode) {
        case 0:
          onPayCallBack.onSuccess();
          break;
        case -1:
          onPayCallBack.onFailure();
          break;

        case -2:
          onPayCallBack.onCancel();
          break;
      }
      finish();
    }
  }
}
