// Stand-in for com.aliyun.player.IPlayer of the Aliyun Player SDK (native, not served): player states and listener.
package com.aliyun.player;

public interface IPlayer {
    int idle = 0;
    int initalized = 1;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;
    int error = 7;

    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    void setOnStateChangedListener(OnStateChangedListener listener);

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }
}
