/*
 * Dagger module that binds AliPayFacade. The Alipay client SDK and its service can't be had here,
 * so the facade it gives stands in for them: every payment answers unpaid (a failure), and no
 * order is ever reported paid.
 */
package com.dalberex.ssds.ext.alipay;

import android.app.Activity;

import com.dalberex.ssds.skeleton.pay.AliPayFacade;

import dagger.Module;
import dagger.Provides;

@Module
public class AliPayModule {

    @Provides
    public AliPayFacade providesAliPayFacade() {
        return new AliPayFacade() {
            @Override
            public void pay(Activity activity, String orderInfo, OnPayCallBack callBack) {
                callBack.onFailure("unpaid");
            }
        };
    }
}
