// Stand-in for Umeng share (com.umeng.umsdk:share-core/share-wx 7.x): the WeChat handler; its WeChat API sends nothing (there is no
// WeChat here) and reports WeChat installed only when its app is on the device.
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMWXHandler {
    private final Context context;

    public UMWXHandler(Context context) {
        this.context = context;
    }

    public IWXAPI getWXApi() {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return isWXAppInstalled();
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(SHARE_MEDIA.WEIXIN.getAppPackage(), 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
