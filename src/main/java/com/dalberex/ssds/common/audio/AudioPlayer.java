/*
 * Wraps one Android MediaPlayer playing audio from a local file, a raw resource, an asset or a
 * network URL. Each source setter stores its source and a type code, then openSource creates and
 * prepares a player, attaches its listeners and reports PREPARING. The listeners keep a shared int
 * state and forward player events to every registered OnPlayerCallback. Most controls act only
 * once the state is past PREPARING, and stop releases and nulls the player.
 */
package com.dalberex.ssds.common.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * 播放原理：
 * 用MediaPlayer进行音频播放，播放的音频可以是本地音频，也可以是网络。
 */
public class AudioPlayer {

    /**
     * Player state codes sent to onStateChanged; isInPlaybackState treats ERROR, IDLE and
     * PREPARING as unusable and every code from PREPARED upward as usable.
     */
    public final static int STATE_ERROR = -1;
    public final static int STATE_IDLE = 0;
    public final static int STATE_PREPARING = 1;
    public final static int STATE_PREPARED = 2;
    public final static int STATE_PLAYING = 3;
    public final static int STATE_PAUSED = 4;
    public final static int STATE_PLAYBACK_COMPLETED = 5;

    public final static int PLAY_STATE0 = 1;
    public final static int PLAY_STATE1 = 2;
    public final static int PLAY_STATE2 = 3;
    public final static int PLAY_STATE3 = 4;

    private static final String TAG = "====AudioPlayer";

    private String netPath;
    private int rawResId;
    private File file;
    private String assetsName;

    /**
     * Source code set by the setters: 1 file, 2 raw resource, 3 asset, 4 network URL; it stays -1
     * until a setter runs.
     */
    private int musicType = -1;//文件播放类型，本地文件，网络文件

    private MediaPlayer mediaPlayer = null;

    /**
     * Because this is a HashSet, adding the same callback twice registers it once, and the order
     * in which callbacks hear an event is not defined.
     */
    private Set<OnPlayerCallback> callbacks = new HashSet<>();

    private int state = STATE_IDLE;

    /**
     * Holds the last percent from the buffering listener; openSource clears it, so a new source
     * never reports the previous one's level.
     */
    private int bufferPercentage;

    private final Context context;

    /**
     * For each callback, reports the state through onStateChanged, then a loading flag: true for
     * PREPARING, false for ERROR, IDLE and PREPARED, and no flag for the other states. The
     * constructor's IDLE reaches no one, since no callback exists yet.
     */
    private void setState(int state) {
        this.state = state;

        for (OnPlayerCallback callback : this.callbacks) {
            callback.onStateChanged(state);
            switch (state) {
                case STATE_ERROR:
                case STATE_IDLE:
                    callback.onLoadingChanged(false);

                    break;
                case STATE_PREPARING:
                    callback.onLoadingChanged(true);
                    break;
                case STATE_PREPARED:
                    callback.onLoadingChanged(false);
                    break;
            }
        }

    }

    public void setCallback(OnPlayerCallback callback) {

    }

    private void attachListeners() {
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                bufferPercentage = percent;
                for (OnPlayerCallback callback : callbacks) {
                    callback.onBufferingUpdate(mp, percent);
                }
            }
        });

        // The state is set first, so a callback that reads it sees COMPLETED; that state still
        // counts as in playback, so start can replay from here.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_PLAYBACK_COMPLETED);
                for (OnPlayerCallback callback : callbacks) {
                    callback.onCompletion(mp);
                }
            }
        });

        // Maps the player's buffering start and end notices to loading true and false; returning
        // false reports the info as not handled.
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                for (OnPlayerCallback callback : callbacks) {
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        callback.onLoadingChanged(true);
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        callback.onLoadingChanged(false);
                    }
                }
                return false;
            }
        });

        mediaPlayer.setOnErrorListener(errorListener);

        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                for (OnPlayerCallback callback : callbacks) {
                    callback.onVideoSizeChanged(mp, width, height);
                }
            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                setState(STATE_PREPARED);
                for (OnPlayerCallback callback : callbacks) {
                    callback.onPrepared(mp);
                }
            }
        });

        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                for (OnPlayerCallback callback : callbacks) {
                    callback.onSeekComplete(mp);
                }
            }
        });

        // Runs at the end of every successful open, so each newly opened source is reported as
        // PREPARING with loading true.
        setState(STATE_PREPARING);
    }

    /**
     * Raw resources get their player from MediaPlayer.create already prepared; the other types get
     * a new player. Files and assets prepare synchronously on the calling thread, and network URLs
     * use prepareAsync. An IOException skips attachListeners and goes through errorListener with
     * MEDIA_ERROR_UNKNOWN.
     */
    private void openSource() {
        bufferPercentage = 0;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (musicType != 2) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            switch (musicType) {
                case 1:
                    mediaPlayer.setDataSource(file.getAbsolutePath());
                    mediaPlayer.prepare();
                    break;
                case 2:
                    mediaPlayer = MediaPlayer.create(context, rawResId);
                    break;
                case 3:
                    // An asset's descriptor may point into the app package, so the start offset
                    // and length limit playback to that asset's bytes.
                    AssetFileDescriptor afd = context.getAssets().openFd(assetsName);
                    try {
                        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    } finally {
                        afd.close();
                    }
                    mediaPlayer.prepare();
                    break;
                case 4:
                    mediaPlayer.setDataSource(netPath);
                    mediaPlayer.prepareAsync();
                    break;
            }
            attachListeners();
        } catch (IOException ex) {
            ex.printStackTrace();
            Log.w(TAG, "Unable to open content: " + ex);
            setState(STATE_ERROR);
            errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public AudioPlayer(Context context) {
        this.context = context;
        setState(STATE_IDLE);
    }

    /**
     * Register before calling a source setter, or the PREPARING report made while opening is
     * missed.
     */
    public void addCallBack(OnPlayerCallback callback) {
        this.callbacks.add(callback);
    }

    public int getBufferPercentage() {
        if (mediaPlayer != null) {
            return bufferPercentage;
        }
        return 0;
    }

    /**
     * Returning true tells MediaPlayer the error was handled, so it does not go on to call the
     * completion listener.
     */
    private final MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
            setState(STATE_ERROR);
            for (OnPlayerCallback callback : callbacks) {
                callback.onError(mp, framework_err, impl_err);
            }
            return true;
        }
    };

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Answers -1 rather than 0 when not in playback state, so callers can tell an unknown duration
     * from a zero position.
     */
    public int getDuration() {
        if (isInPlaybackState()) {
            return mediaPlayer.getDuration();
        }
        return -1;
    }


    /**
     * True only with a player and one of PREPARED, PLAYING, PAUSED or PLAYBACK_COMPLETED.
     */
    public boolean isInPlaybackState() {
        return (mediaPlayer != null
                && state != STATE_ERROR
                && state != STATE_IDLE
                && state != STATE_PREPARING);
    }

    public boolean isMediaPlayerNull() {
        return mediaPlayer == null;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public boolean isRunning() {
        return (mediaPlayer != null);
    }


    public void pause() {
        if (isInPlaybackState()) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                setState(STATE_PAUSED);
            }
        }
    }


    public void removeAllCallBacks() {
        this.callbacks.clear();
    }

    public void removeCallBack(OnPlayerCallback callback) {
        this.callbacks.remove(callback);
    }

    /**
     * Resets and releases the player and reports IDLE, which makes isInPlaybackState false; unlike
     * stop it does not call stop first.
     */
    public void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            setState(STATE_IDLE);
        }
    }

    public void restart() {
        Log.i(TAG, "restart");
        openSource();
    }

    public void resume() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    /**
     * 播放本地音频
     */
    public void setRawPlay(int rawResId) {
        this.rawResId = rawResId;
        this.musicType = 2;
        openSource();
    }

    /**
     * 播放本地音频
     */
    public void setFilePlay(File file) {
        this.file = file;
        this.musicType = 1;
        openSource();
    }

    public void setAssetsName(String assetsName) {
        this.assetsName = assetsName;
        this.musicType = 3;
        openSource();
    }

    public int getMusicType() {
        return musicType;
    }

    public void seekTo(int i) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(i);

        }
    }

    /**
     * Applies only to the current player; openSource builds a new one, so looping must be set
     * again after each source change.
     */
    public void setLooping(boolean looping) {
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    /**
     * 播放网络音频
     */
    public void setNetPath(String netPath) {
        this.netPath = netPath;
        this.musicType = 4;
        openSource();
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        if (mediaPlayer != null) {
            mediaPlayer.setScreenOnWhilePlaying(screenOn);
        }
    }

    public void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    public void setWakeMode(int mode) {
        if (mediaPlayer != null) {
            mediaPlayer.setWakeMode(context, mode);
        }
    }


    /**
     * Starts only from PREPARED, PLAYING, PAUSED or PLAYBACK_COMPLETED and otherwise only logs;
     * for a network source, call it after onPrepared.
     */
    public void start() {
        Log.i(TAG, "start");
        if (isInPlaybackState()) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    /**
     * Stops, resets and releases the player, then nulls it before reporting IDLE; after this,
     * guarded methods do nothing until a setter or restart opens a new player.
     */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            setState(STATE_IDLE);
        }
    }
}
