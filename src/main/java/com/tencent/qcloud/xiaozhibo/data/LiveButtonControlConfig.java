/*
 * Two boolean switches for the live room's photo and video buttons.
 */
package com.tencent.qcloud.xiaozhibo.data;

public class LiveButtonControlConfig {
    // 拍照
    public boolean shot;
    // 录像
    public boolean record;

}
