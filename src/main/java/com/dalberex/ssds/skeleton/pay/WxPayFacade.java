/*
 * Contract for two payment flows from an Activity: one taking signed prepay fields as separate
 * strings, one opening a mini-program page by user name and path; both report through the nested
 * callback.
 */
package com.dalberex.ssds.skeleton.pay;

import android.app.Activity;

public interface WxPayFacade {

    void pay(
            Activity activity,
            String appId,
            String partnerId,
            String prepayId,
            String nonceStr,
            String timeStamp,
            String packageValue,
            String sign,
            OnPayCallBack callBack);

    /**
     * 微信拉起小程序支付页面
     * @param activity
     */
    void wxMiniProgramPay(Activity activity, String wxUserName, String path,OnPayCallBack callBack);

    interface OnPayCallBack {
        void onSuccess();

        void onFailure();

        void onCancel();
    }
}
