/*
 * Gives every OnPlayerCallback method an empty body, so a listener can extend it, override only
 * the events it needs, and still be passed to AudioPlayer.addCallBack.
 */
package com.dalberex.ssds.common.audio;

import android.media.MediaPlayer;

public class OnSimplePlayerCallback implements OnPlayerCallback {

    /**
     * Buffering update.
     *
     * @param mp      the mp
     * @param percent the percent
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    /**
     * Completion.
     *
     * @param mp the mp
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
    }


    /**
     * Loading changed.
     *
     * @param loading the loading
     */
    @Override
    public void onLoadingChanged(boolean loading) {

    }

    /**
     * Error.
     *
     * @param mp        the mp
     * @param what      the what
     * @param extra_err the extra_err
     */
    @Override
    public void onError(MediaPlayer mp, int what, int extra_err) {
    }

    /**
     * Prepared.
     *
     * @param mp the mp
     */
    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    /**
     * On video size changed.
     *
     * @param mp     the mp
     * @param width  the width
     * @param height the height
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }

    /**
     * Seek complete.
     *
     * @param mp the mp
     */
    @Override
    public void onSeekComplete(MediaPlayer mp) {
    }

    /**
     * Called on every AudioPlayer state change, including the IDLE sent by stop and reset; a
     * subclass sees nothing unless it overrides this.
     */
    @Override
    public void onStateChanged(int state) {
    }

}
