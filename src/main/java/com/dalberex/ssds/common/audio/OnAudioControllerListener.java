package com.dalberex.ssds.common.audio;

/**
 * 音频播放控制事件的接口
 */
public interface OnAudioControllerListener {
    /**
     * previous实体方法
     */
    void onPrevious();

    /**
     * next实体方法
     */
    void onNext();

    /**
     * rewind实体方法
     */
    void onRewind();

    /**
     * forward实体方法
     */
    void onForward();

}
