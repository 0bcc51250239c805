/* Stand-in for Tencent LiteAV demo MLVBLiveRoom: the room implementation and its play-type rule for URLs. */
package com.tencent.liteav.demo.lvb.liveroom;

import android.content.Context;

import com.tencent.rtmp.TXLivePlayer;

public class MLVBLiveRoomImpl extends MLVBLiveRoom {
    private static MLVBLiveRoomImpl instance;
    private IMLVBLiveRoomListener listener;

    static synchronized MLVBLiveRoomImpl instance(Context context) {
        if (instance == null) instance = new MLVBLiveRoomImpl();
        return instance;
    }

    @Override
    public void setListener(IMLVBLiveRoomListener listener) {
        this.listener = listener;
    }

    /** rtmp:// URLs play as RTMP; http(s) URLs with .flv as FLV; anything else as RTMP. */
    public static int getPlayType(String playUrl) {
        if (playUrl != null && (playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv")) {
            return TXLivePlayer.PLAY_TYPE_LIVE_FLV;
        }
        return TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
    }
}
