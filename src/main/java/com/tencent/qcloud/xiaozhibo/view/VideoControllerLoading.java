/*
 * A loading overlay that inflates its layout and is shown or hidden through its own visibility.
 * showLoading with a rotation type also resizes it using RelativeLayout params, so its parent must
 * be a RelativeLayout. The plain showLoading only makes it visible at its current size.
 */
package com.tencent.qcloud.xiaozhibo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.rtmp.TXLiveConstants;

public class VideoControllerLoading extends LinearLayout {

    public VideoControllerLoading(Context context) {
        this(context, null);
    }

    public VideoControllerLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoControllerLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.zb_video_controller_loading, this);
    }

    public void hideLoading() {
        setVisibility(GONE);
    }


    public void showLoading(int type, int height) {
        // Landscape: rotated 90 degrees and sized to fill the parent. Otherwise: unrotated, full
        // width at the given height, and pinned to the parent's top, where -1 is
        // RelativeLayout.TRUE for the rule. Example: a height of 600 gives a strip 600 pixels tall
        // at the top.
        if (type == TXLiveConstants.RENDER_ROTATION_LANDSCAPE) {
            setRotation(90);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            setLayoutParams(layoutParams);
        } else {
            setRotation(0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            setLayoutParams(layoutParams);
        }
        setVisibility(VISIBLE);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
    }
}
