/* Stand-in for Tencent IM SDK (com.tencent.imsdk:imsdk, V2TIM API): result callback without a value. */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
