/*
 * A TXCloudVideoView that overlays a LiveWaterMarkView filling it. On each layout it keeps the
 * watermark on top and sized to the view's orientation. Only the attribute constructor adds the
 * watermark. onLayout reads randomView, and removeRandomView detaches it and clears the field.
 */
package com.tencent.qcloud.xiaozhibo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.bc.ymwh.view.randomball.LiveWaterMarkView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 视频播放视图 */
public class WatermarkTXVideoView extends TXCloudVideoView {
    private LiveWaterMarkView randomView;
    /**
     * The last orientation applied to the watermark. It starts false, so the resize in onLayout
     * runs on the first layout only when the view is taller than wide.
     */
    private boolean mIsLandscape = false;

    public WatermarkTXVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addRandomView();
    }

    public WatermarkTXVideoView(Context context) {
        super(context);
    }

    public WatermarkTXVideoView(SurfaceView renderView) {
        super(renderView);
    }

    private void addRandomView() {
        if (randomView == null) {
            randomView = new LiveWaterMarkView(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            randomView.setLayoutParams(layoutParams);
        }
        addView(randomView);
    }

    private void removeRandomView() {
        if (randomView != null && randomView.getParent() instanceof TXCloudVideoView) {
            TXCloudVideoView parent = (TXCloudVideoView) randomView.getParent();
            parent.removeView(randomView);
            randomView = null;
        }
    }

    // Rotates the watermark by 90 degrees when the view is taller than wide
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (randomView == null) {
            return;
        }
        int height = getHeight();
        int width = getWidth();
        boolean isLandscape = isLandscape(height, width);
        // Example: width 1080 and height 1920 give isLandscape true. The watermark becomes 1920
        // wide and 1080 tall and rotates 90 degrees about its top-left corner, so it spans x from
        // -1080 to 0; setX(1080) moves it back to cover 0 to 1080.
        if (mIsLandscape != isLandscape) {
            mIsLandscape = isLandscape;
            ViewGroup.LayoutParams layoutParams = randomView.getLayoutParams();
            layoutParams.height = mIsLandscape ? width : height;
            layoutParams.width = mIsLandscape ? height : width;
            randomView.setLayoutParams(layoutParams);
            randomView.setPivotX(0);
            randomView.setPivotY(0);
            randomView.setRotation(mIsLandscape ? 90f : 0f);
            randomView.setX(mIsLandscape ? (width) : 0);
        }
        if (randomView.baseItem != null) {
            // Width and height are passed swapped when rotated, matching the watermark's own
            // unrotated frame.
            randomView.updateWidthHeight(isLandscape?height:width ,isLandscape?width:height);
        }
        // bringToFront keeps the watermark drawn over the video surface after every layout pass.
        randomView.bringToFront();
    }

    private boolean isLandscape(int h, int w) {
        return h > w;
    }
}
