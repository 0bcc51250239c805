/*
 * Serializable marketing entry for a live room, with H5 and app links, a photo, and int codes for
 * status and type.
 */
package com.tencent.qcloud.xiaozhibo.data;

import java.io.Serializable;

public class LiveMarketing implements Serializable {
    public long id;
    public long liveId;
    public String h5Url;
    public String appUrl;
    public int status; // 状态0下架1上架
    public long createTime;
    public long updateTime;
    public String photo;

    // 1二维码 2链接
    public int type;

}
