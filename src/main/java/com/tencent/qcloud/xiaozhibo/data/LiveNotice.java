/*
 * Serializable scrolling notice for a live room, with text content, a play rate and a validity
 * status.
 */
package com.tencent.qcloud.xiaozhibo.data;

import java.io.Serializable;

public class LiveNotice implements Serializable {

    public long id;
    public long liveId;
    public String content;
    public int rate;// 播放频率
    public int status; // 1有效 2无效
    public long createTime;
}
