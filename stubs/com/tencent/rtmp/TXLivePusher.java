/*
 * Stand-in for Tencent LiteAV SDK: camera preview and stream pusher. Pushing needs a valid licence,
 * which TXLiveBase never has here, so startPusher is refused with PUSH_ERR_INVALID_LICENSE; camera
 * and beauty calls keep their state only.
 */
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener listener;
    private TXCloudVideoView preview;
    private boolean frontCamera = true;

    public TXLivePusher(Context context) {
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        preview = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        preview = null;
    }

    public int startPusher(String url) {
        if (!TXLiveBase.getInstance().isLicenceValid()) return TXLiveConstants.PUSH_ERR_INVALID_LICENSE;
        return 0;
    }

    public void stopPusher() {
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        return true;
    }
}
