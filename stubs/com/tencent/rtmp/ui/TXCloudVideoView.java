/* Stand-in for Tencent LiteAV SDK: the view video is drawn into. Nothing is drawn here; it stays a plain black frame. */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        this(context, (AttributeSet) null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public TXCloudVideoView(SurfaceView renderView) {
        this(renderView.getContext());
    }

    public SurfaceView getSurfaceView() {
        return null;
    }

    public TextureView getVideoView() {
        return null;
    }

    public void setLogMargin(float left, float right, float top, float bottom) {
    }

    public void stop(boolean clearLastFrame) {
    }
}
