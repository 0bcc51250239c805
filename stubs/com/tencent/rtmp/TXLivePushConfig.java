/* Stand-in for Tencent LiteAV SDK: pusher settings (none are used here). */
package com.tencent.rtmp;

public class TXLivePushConfig {
}
