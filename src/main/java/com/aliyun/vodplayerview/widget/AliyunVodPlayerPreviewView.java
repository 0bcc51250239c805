/*
 * A preview variant of the VOD player view: every constructor chains to the three-argument one,
 * which hides the screen-mode button after the parent setup. rePlay clears the completed and
 * seeking flags and resets the tips, control and gesture views, then hands the restart to
 * mVodPlayerListener instead of restarting playback itself.
 */
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.view.gesture.GestureView;
import com.aliyun.vodplayerview.view.tipsview.TipsView;

/**
 * 试看
 */
public class AliyunVodPlayerPreviewView extends AliyunVodPlayerView {

    public AliyunVodPlayerPreviewView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //去掉横屏按钮功能
        setScreenModeBtnVisibility(GONE);
    }

    @Override
    public void rePlay() {
        isCompleted = false;
        inSeek = false;
        // Fields are copied to locals so each null check and the call after it use the same
        // reference.
        TipsView mTipsView = this.mTipsView;
        if (mTipsView != null) {
            mTipsView.hideAll();
        }
        ControlView mControlView = this.mControlView;
        if (mControlView != null) {
            mControlView.reset();
        }
        GestureView mGestureView = this.mGestureView;
        if (mGestureView != null) {
            mGestureView.reset();
        }

        // The loading tip and listener callback run only when a player exists; without one, the
        // method only clears flags and resets views.
        if (mAliyunVodPlayer != null) {
            if (mTipsView != null) {
                mTipsView.showNetLoadingTipView();
            }

            if (mVodPlayerListener != null) {
                mVodPlayerListener.rePlay();
            }
        }
    }
}
