/* Stand-in for Tencent IM SDK (V2TIM API): offline push switches; there is no push service here. */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private final V2TIMManager store;

    V2TIMOfflinePushManager(V2TIMManager store) {
        this.store = store;
    }

    public void doForeground(V2TIMCallback callback) {
        if (callback != null) store.post(callback::onSuccess);
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        if (callback != null) store.post(callback::onSuccess);
    }
}
