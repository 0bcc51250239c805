/*
 * Contract for starting a payment from an Activity with an order string, reporting waiting,
 * success or failure to a callback.
 */
package com.dalberex.ssds.skeleton.pay;

import android.app.Activity;

public interface AliPayFacade {

    void pay(Activity activity, final String orderInfo, final OnPayCallBack callBack);

    interface OnPayCallBack {
        void onWaiting();

        void onSuccess();

        void onFailure(String msg);
    }
}
