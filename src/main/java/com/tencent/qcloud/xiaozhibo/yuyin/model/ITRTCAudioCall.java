/* A live room's voice link with the host (mic link). */
package com.tencent.qcloud.xiaozhibo.yuyin.model;

public interface ITRTCAudioCall {
    void init();

    void addListener(TRTCAudioCallListener listener);

    void removeListener(TRTCAudioCallListener listener);

    void login(int sdkAppId, String userId, String userSig, ActionCallBack callback);

    void call(String userId);

    void accept();

    void hangup();

    interface ActionCallBack {
        void onSuccess();

        void onError(int code, String msg);
    }
}
