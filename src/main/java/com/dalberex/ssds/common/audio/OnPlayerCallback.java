/*
 * AudioPlayer uses this contract to broadcast player events to every registered listener. Most
 * methods mirror one MediaPlayer listener and receive the same player instance. onLoadingChanged
 * and onStateChanged carry values that AudioPlayer derives itself.
 */
package com.dalberex.ssds.common.audio;

import android.media.MediaPlayer;

public interface OnPlayerCallback {

    /**
     * Buffering update.
     *
     * @param mp      the mp
     * @param percent the percent
     */
    void onBufferingUpdate(MediaPlayer mp, int percent);

    /**
     * Completion.
     *
     * @param mp the mp
     */
    void onCompletion(MediaPlayer mp);


    /**
     * Loading changed.
     *
     * @param loading the loading
     */
    void onLoadingChanged(boolean loading);

    /**
     * Error.
     *
     * @param mp        the mp
     * @param what      the what
     * @param extra_err the extra_err
     */
    void onError(MediaPlayer mp, int what, int extra_err);

    /**
     * Prepared.
     *
     * @param mp the mp
     */
    void onPrepared(MediaPlayer mp);

    /**
     * On video size changed.
     *
     * @param mp     the mp
     * @param width  the width
     * @param height the height
     */
    void onVideoSizeChanged(MediaPlayer mp, int width, int height);

    /**
     * Seek complete.
     *
     * @param mp the mp
     */
    void onSeekComplete(MediaPlayer mp);

    /**
     * Receives one of AudioPlayer's STATE_ codes, always before the loading flag for the same
     * change.
     */
    void onStateChanged(int state);

}
