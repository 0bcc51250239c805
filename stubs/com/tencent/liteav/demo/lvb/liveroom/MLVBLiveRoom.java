/* Stand-in for Tencent LiteAV demo MLVBLiveRoom: the shared live room; it needs the LiteAV SDK and its servers, so it raises no events. */
package com.tencent.liteav.demo.lvb.liveroom;

import android.content.Context;

public abstract class MLVBLiveRoom {
    public static MLVBLiveRoom sharedInstance(Context context) {
        return MLVBLiveRoomImpl.instance(context);
    }

    public abstract void setListener(IMLVBLiveRoomListener listener);
}
