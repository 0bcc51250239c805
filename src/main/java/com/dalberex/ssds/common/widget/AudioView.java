/*
 * Combines an AudioPlayer with the AudioControllerView inflated from its layout. The constructor
 * wires them together: the player's callback starts playback as soon as media is prepared and then
 * shows the controller, and on completion it refreshes the play label. startAudioPlay resets the
 * player and hands it a raw resource id, leaving the actual start to that prepared callback. The
 * remaining public methods mostly delegate to the player, and onDestroy stops both the player and
 * the controller's refresh task.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.audio.AudioPlayer;
import com.dalberex.ssds.common.audio.OnAudioControllerListener;
import com.dalberex.ssds.common.audio.OnSimplePlayerCallback;
import com.dalberex.ssds.common.data.AudioInfo;

public class AudioView extends FrameLayout {

    private AudioPlayer audioPlayer;
    private AudioControllerView controllerView;

    public AudioView(@NonNull Context context) {
        this(context, null);
    }

    public AudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // initViews must run before initPlayer, which uses controllerView inside the callbacks and
        // to attach the player.
        initViews();

        initPlayer();

        initExtras();
    }

    private void initPlayer() {
        audioPlayer = new AudioPlayer(getContext());
        audioPlayer.setCallback(new OnSimplePlayerCallback() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                super.onCompletion(mp);
                // The controller's refresh task already stops once playback ends; this only
                // updates the play label.
                controllerView.updatePausePlay();
            }

            @Override
            public void onPrepared(MediaPlayer mp) {
                super.onPrepared(mp);
                // Playback starts automatically whenever the player becomes prepared, with no
                // separate start call from outside.
                mp.start();

                controllerView.show();
            }
        });
        controllerView.setAudioPlayer(audioPlayer);
    }

    private void initExtras() {
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.audio_view, this);
        controllerView = findViewById(R.id.audio_controller_view);
    }

    //--------------------------------------------------------------------------
    // 以下方法转发给 AudioPlayer。
    //--------------------------------------------------------------------------

    /**
     * 停止播放并停止进度刷新。
     *
     * @see AudioPlayer#stop()
     * @see AudioControllerView#release()
     */
    public void onDestroy() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        if (controllerView != null) {
            controllerView.release();
        }
    }

    /**
     * @see AudioPlayer#seekTo(int)
     */
    public void seekTo(int position) {
        audioPlayer.seekTo(position);
    }

    /**
     * @see AudioPlayer#getDuration()
     */
    public int getDuration() {
        // Returns -1 when there is no player, while getCurrentPosition returns 0 in that case.
        return (audioPlayer != null) ? audioPlayer.getDuration() : -1;
    }

    /**
     * @see AudioPlayer#getCurrentPosition()
     */
    public int getCurrentPosition() {
        return (audioPlayer != null) ? audioPlayer.getCurrentPosition() : 0;
    }

    /**
     * @see AudioPlayer#setScreenOnWhilePlaying(boolean)
     */
    public void setScreenOnWhilePlaying(boolean onWhilePlaying) {
        audioPlayer.setScreenOnWhilePlaying(onWhilePlaying);
    }

    /**
     * @see AudioPlayer#setWakeMode(int)
     */
    public void setWakeMode(int mode) {
        audioPlayer.setWakeMode(mode);
    }

    /**
     * @see AudioPlayer#setVolume(float, float)
     */
    public void setVolume(float leftVolume, float rightVolume) {
        audioPlayer.setVolume(leftVolume, rightVolume);
    }

    public void setOnAudioControllerListener(OnAudioControllerListener listener) {
        controllerView.setOnAudioControllerListener(listener);
    }

    public void startAudioPlay(AudioInfo audioInfo) {
        if (audioInfo == null) {
            return;
        }

        // The player is reset before the new raw resource is set. A null info is ignored and
        // leaves the current playback untouched.
        audioPlayer.reset();
        audioPlayer.setRawPlay(audioInfo.getRawId());
    }
}
