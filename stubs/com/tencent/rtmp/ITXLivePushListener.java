/* Stand-in for Tencent LiteAV SDK (TXLivePusher API): pusher events. */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
