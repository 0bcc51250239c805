/*
 * A layout with a TXCloudVideoView and a kick-out button that plays one live stream. The
 * constructor inflates the views first, then builds the player and binds it to the video view,
 * then wires the button, so the player always has a target view. startPlay stores the URL so that
 * resetVideo can restart the same stream later. The button mutes and stops the video view, while
 * stopPlay stops the player itself. Each instance has its own player.
 */
package com.tencent.qcloud.xiaozhibo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoomImpl;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 推流视频直播播放界面
 */
public class LiveVideoView extends RelativeLayout implements View.OnClickListener {

    private TXCloudVideoView mPlayerVideo;
    private ImageView mImageLoading;
    private FrameLayout mLayoutBackgroundLoading;
    private Button mButtonKickOut;
    private String mPlayUrl;

    /**
     * Each LiveVideoView has its own player bound to its own video view.
     */
    private TXLivePlayer mMiniLivePlayer;

    public LiveVideoView(Context context) {
        this(context, null);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
        initTXLivePlayer();
        initEvent();
    }

    private void initEvent() {
        mButtonKickOut.setOnClickListener(this);
    }

    private void initTXLivePlayer() {
        TXLivePlayConfig _config = new TXLivePlayConfig();
        // Minimum and maximum cache time are both 2, so auto-adjust has no range to move in.
        _config.setAutoAdjustCacheTime(true);
        _config.setMaxAutoAdjustCacheTime(2);
        _config.setMinAutoAdjustCacheTime(2);
        mMiniLivePlayer = new TXLivePlayer(getContext());
        mMiniLivePlayer.setConfig(_config);
        mMiniLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        mMiniLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        mMiniLivePlayer.setPlayerView(mPlayerVideo);
        // Both render surfaces get the same rounded border background; either may be null, so each
        // is checked.
        SurfaceView _surfaceView = mPlayerVideo.getSurfaceView();
        TextureView mTextureView = mPlayerVideo.getVideoView();
        if (_surfaceView != null) {
            _surfaceView.setBackgroundResource(R.drawable.common_border_orange_radius_6);
        }
        if (mTextureView != null) {
            mTextureView.setBackgroundResource(R.drawable.common_border_orange_radius_6);
        }
    }

    private void initView(Context context) {

        inflate(context, R.layout.tc_live_view_video, this);
        mPlayerVideo = findViewById(R.id.video_player);
        mImageLoading = findViewById(R.id.loading_imageview);
        mLayoutBackgroundLoading = findViewById(R.id.loading_background);
        mButtonKickOut = findViewById(R.id.btn_kick_out);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_kick_out) {
            setMute(true);
            stop();
        }
    }

    public void resetVideo() {
        // Returns silently until startPlay has stored a non-empty URL.
        if (mMiniLivePlayer == null || mPlayerVideo == null) return;
        if (TextUtils.isEmpty(mPlayUrl)) return;
        // The play type comes from getPlayType for the stored URL, the same way startPlay picks
        // it.
        mMiniLivePlayer.startPlay(mPlayUrl, MLVBLiveRoomImpl.getPlayType(mPlayUrl));
    }

    public void setMute(boolean state) {
        if (mMiniLivePlayer != null) {
            mMiniLivePlayer.setMute(state);
        }
    }

    public void startPlay(String playUrl) {
        // A null or empty URL is ignored and leaves the previous mPlayUrl in place.
        if (TextUtils.isEmpty(playUrl)) return;

        mPlayUrl = playUrl;
        mMiniLivePlayer.startPlay(playUrl, MLVBLiveRoomImpl.getPlayType(playUrl));
    }

    public void stop() {
        if (mPlayerVideo != null) {
            // Stops the video view, not the player; stopPlay below is the call that stops the
            // player.
            mPlayerVideo.stop(true);
        }
    }

    public void stopPlay() {
        if (mMiniLivePlayer != null) {
            mMiniLivePlayer.stopPlay(true);
        }
    }


}
