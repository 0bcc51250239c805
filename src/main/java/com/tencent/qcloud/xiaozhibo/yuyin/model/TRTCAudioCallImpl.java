/*
 * The voice link. Carrying audio needs Tencent's TRTC SDK and servers, which are not part of this
 * build, so the link keeps its state (logged-in user, the call partner) and carries no sound.
 */
package com.tencent.qcloud.xiaozhibo.yuyin.model;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TRTCAudioCallImpl implements ITRTCAudioCall {
    private static TRTCAudioCallImpl instance;
    private final List<TRTCAudioCallListener> listeners = new CopyOnWriteArrayList<>();
    private String userId;
    private String partner;

    public static synchronized ITRTCAudioCall sharedInstance(Context context) {
        if (instance == null) instance = new TRTCAudioCallImpl();
        return instance;
    }

    @Override
    public void init() {
        partner = null;
    }

    @Override
    public void addListener(TRTCAudioCallListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeListener(TRTCAudioCallListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void login(int sdkAppId, String userId, String userSig, ActionCallBack callback) {
        this.userId = userId;
        if (callback != null) callback.onSuccess();
    }

    @Override
    public void call(String userId) {
        partner = userId;
    }

    @Override
    public void accept() {
    }

    @Override
    public void hangup() {
        partner = null;
    }
}
