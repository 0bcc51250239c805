/* Stand-in for Tencent LiteAV demo MLVBLiveRoom: an audience member in a room. */
package com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef;

public class AudienceInfo {
}
