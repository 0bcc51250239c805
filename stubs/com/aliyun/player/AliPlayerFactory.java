// Stand-in for com.aliyun.player.AliPlayerFactory of the Aliyun Player SDK (native, not served).
// Video decoding is native and is not done here: the player keeps the source and reports the
// state changes (prepared, started, paused, stopped) that a real player reports.
package com.aliyun.player;

import android.content.Context;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new PlainPlayer();
    }

    static class PlainPlayer implements AliPlayer {
        private Object source;
        private int state = idle;
        private OnStateChangedListener listener;

        @Override
        public void setDataSource(UrlSource source) {
            this.source = source;
            change(initalized);
        }

        @Override
        public void setDataSource(VidAuth source) {
            this.source = source;
            change(initalized);
        }

        @Override
        public void prepare() {
            change(source == null ? error : prepared);
        }

        @Override
        public void start() {
            if (state == prepared || state == paused || state == started) {
                change(started);
            }
        }

        @Override
        public void pause() {
            if (state == started) {
                change(paused);
            }
        }

        @Override
        public void stop() {
            if (state != idle) {
                change(stopped);
            }
        }

        @Override
        public void release() {
            source = null;
            listener = null;
            state = idle;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
            this.listener = listener;
        }

        private void change(int newState) {
            state = newState;
            if (listener != null) {
                listener.onStateChanged(newState);
            }
        }
    }
}
