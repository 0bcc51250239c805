/*
 * An error overlay with a replay control. A tap on tvRePlay is passed to the OnVideoErrorListener
 * as retryPlay, and does nothing if no listener is set. setVideoErrorParams sizes the overlay with
 * RelativeLayout params, so its parent must be a RelativeLayout.
 */
package com.tencent.qcloud.xiaozhibo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qcloud.xiaozhibo.R;

public class VideoErrorView extends LinearLayout implements View.OnClickListener {

    private TextView tvRePlay;
    private OnVideoErrorListener mListener;


    public VideoErrorView(Context context) {
        this(context, null);
    }

    public VideoErrorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run before initEvent, since initEvent uses the tvRePlay that initView
        // finds.
        initView(context);
        initEvent();
    }

    private void initEvent() {
        tvRePlay.setOnClickListener(this);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.zb_video_controller_error, this);

        tvRePlay = findViewById(R.id.tvRePlay);
    }

    /**
     * Full screen rotates the view 90 degrees and fills the parent. Otherwise it stays unrotated
     * at full width, with screenW used as its height; for example, screenW 1080 gives an area 1080
     * pixels tall.
     */
    public void setVideoErrorParams(int screenW, boolean isFull) {
        if (isFull) {
            setRotation(90);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            setLayoutParams(layoutParams);
        } else {
            setRotation(0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenW);
            setLayoutParams(layoutParams);
        }
    }

    private void rePlay() {
        if (mListener != null) {
            mListener.retryPlay();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvRePlay) {
            rePlay();
        }
    }

    public void setOnVideoErrorListener(OnVideoErrorListener mListener) {
        this.mListener = mListener;
    }

    public interface OnVideoErrorListener {
        void retryPlay();
    }
}
