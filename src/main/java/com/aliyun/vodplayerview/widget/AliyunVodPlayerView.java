/*
 * The VOD player view: the player with a gesture layer, a control bar and tips stacked over it.
 * setLocalSource/setVidAuth prepare a source and show the loading tip until the player reports it
 * is prepared; start and pause drive playback and the control bar follows the player's state. At
 * the end the replay tip shows, and an error shows a retry tip. The host hears replay, screen mode
 * changes, the end of a video and retries through OnAliyunVodPlayerListener.
 */
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayer.R;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.view.gesture.GestureView;
import com.aliyun.vodplayerview.view.tipsview.TipsView;

public class AliyunVodPlayerView extends RelativeLayout {
    protected AliPlayer mAliyunVodPlayer;
    protected TipsView mTipsView;
    protected ControlView mControlView;
    protected GestureView mGestureView;
    protected OnAliyunVodPlayerListener mVodPlayerListener;
    /**
     * Set when the player reports the end of the video, cleared by rePlay.
     */
    protected boolean isCompleted;
    protected boolean inSeek;
    /**
     * Only changeScreenMode changes this; the host's listener does the actual resizing and
     * orientation change.
     */
    private AliyunScreenMode mScreenMode = AliyunScreenMode.Small;
    /**
     * Set by start and rePlay, cleared by pause and by preparing a new source. When the player
     * reports prepared while it is true, start is issued again, so a start call made during
     * preparation still begins playback.
     */
    private boolean autoStart;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        // Children are stacked in the order they are added: gesture layer at the bottom, then the
        // control bar, with the tips on top covering both.
        mGestureView = new GestureView(context);
        addView(mGestureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mControlView = new ControlView(context);
        LayoutParams controlParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        controlParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mControlView, controlParams);
        mTipsView = new TipsView(context);
        addView(mTipsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mGestureView.setGestureListener(new GestureView.GestureListener() {
            @Override
            public void onSingleTap() {
                // A tap on the video toggles the control bar.
                mControlView.setVisibility(mControlView.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        mControlView.setOnControlListener(new ControlView.OnControlListener() {
            @Override
            public void onPlayStateClick(boolean playing) {
                // A playing player is paused; after the end, the source is prepared again from the
                // start; otherwise playback starts.
                if (playing) {
                    pause();
                } else if (isCompleted) {
                    rePlay();
                } else {
                    start();
                }
            }

            @Override
            public void onScreenModeClick() {
                changeScreenMode(mScreenMode == AliyunScreenMode.Small ? AliyunScreenMode.Full : AliyunScreenMode.Small);
            }
        });
        mTipsView.setOnTipClickListener(new TipsView.OnTipClickListener() {
            @Override
            public void onReplay() {
                rePlay();
            }

            @Override
            public void onRetryPlay() {
                // Retry does not reuse the old source. The host is asked for fresh auth, and the
                // player skin activity answers by playing the chosen episode again.
                mTipsView.hideAll();
                if (mVodPlayerListener != null) {
                    mVodPlayerListener.requestPlayAuths();
                }
            }
        });
        initPlayer();
    }

    private void initPlayer() {
        // Created with the application context, so the player does not keep the hosting activity
        // alive.
        mAliyunVodPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        mAliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                // Every state change updates the button, and any state other than started shows
                // "play".
                mControlView.setPlaying(newState == IPlayer.started);
                if (newState == IPlayer.prepared) {
                    mTipsView.hideNetLoadingTipView();
                    if (autoStart) {
                        mAliyunVodPlayer.start();
                    }
                } else if (newState == IPlayer.completion) {
                    isCompleted = true;
                    // Hidden at the end of a video and made visible again by the next prepare or
                    // rePlay.
                    mGestureView.setVisibility(GONE);
                    mTipsView.showReplayTipView();
                    if (mVodPlayerListener != null) {
                        // Tells the host the current video finished.
                        mVodPlayerListener.reIsCurrentProgress();
                    }
                } else if (newState == IPlayer.error) {
                    // An error does not touch isCompleted or autoStart; recovery goes through the
                    // retry tip.
                    mTipsView.showErrorTipView(getResources().getString(R.string.alivc_play_error));
                }
            }
        });
    }

    public void setOnAliyunVodPlayerListener(OnAliyunVodPlayerListener listener) {
        mVodPlayerListener = listener;
    }

    public void setLocalSource(UrlSource source) {
        if (mAliyunVodPlayer == null) {
            return;
        }
        mControlView.setTitle(source.getTitle());
        // Resets the flags before the new source is set, so the source does not play on its own;
        // the caller must call start, as the player skin activity does right after setVidAuth.
        prepare();
        mAliyunVodPlayer.setDataSource(source);
        mAliyunVodPlayer.prepare();
    }

    public void setVidAuth(VidAuth vidAuth) {
        if (mAliyunVodPlayer == null) {
            return;
        }
        mControlView.setTitle(vidAuth.getTitle());
        prepare();
        mAliyunVodPlayer.setDataSource(vidAuth);
        mAliyunVodPlayer.prepare();
    }

    private void prepare() {
        isCompleted = false;
        inSeek = false;
        autoStart = false;
        mControlView.reset();
        mGestureView.reset();
        mTipsView.showNetLoadingTipView();
    }

    /**
     * Starts playback, or starts it as soon as the prepared source allows.
     */
    public void start() {
        if (mAliyunVodPlayer != null) {
            autoStart = true;
            mAliyunVodPlayer.start();
        }
    }

    public void pause() {
        if (mAliyunVodPlayer != null) {
            autoStart = false;
            mAliyunVodPlayer.pause();
        }
    }

    /**
     * Reflects the requested state, not the player's: true from start until pause, a new source,
     * or the end of the video. For example, it is already true while a source is still preparing
     * after start.
     */
    public boolean isPlaying() {
        return autoStart && !isCompleted;
    }

    /**
     * Plays the current source again from the start.
     */
    public void rePlay() {
        // The same source is prepared again, and autoStart lets the prepared callback start it.
        // After onDestroy only the views are reset and the host is still notified.
        isCompleted = false;
        inSeek = false;
        mTipsView.hideAll();
        mControlView.reset();
        mGestureView.reset();
        if (mAliyunVodPlayer != null) {
            mTipsView.showNetLoadingTipView();
            autoStart = true;
            mAliyunVodPlayer.prepare();
        }
        if (mVodPlayerListener != null) {
            mVodPlayerListener.rePlay();
        }
    }

    public void setScreenModeBtnVisibility(int visibility) {
        mControlView.setScreenModeBtnVisibility(visibility);
    }

    public AliyunScreenMode getScreenMode() {
        return mScreenMode;
    }

    public void changeScreenMode(AliyunScreenMode mode) {
        mScreenMode = mode;
        mControlView.setScreenMode(mode);
        if (mVodPlayerListener != null) {
            mVodPlayerListener.changeScreenMode(mode);
        }
    }

    public void onDestroy() {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
            mAliyunVodPlayer.release();
            // After release the reference is null, so the source and playback methods return early
            // and a second onDestroy does nothing.
            mAliyunVodPlayer = null;
        }
    }

    public interface OnAliyunVodPlayerListener {
        void rePlay();

        void changeScreenMode(AliyunScreenMode finalScreenMode);

        void reIsCurrentProgress();

        void requestPlayAuths();
    }
}
