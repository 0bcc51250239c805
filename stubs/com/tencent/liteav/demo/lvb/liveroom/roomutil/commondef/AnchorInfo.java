/* Stand-in for Tencent LiteAV demo MLVBLiveRoom: an anchor in a room. */
package com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef;

public class AnchorInfo {
}
