/*
 * Serializable photo wall record for a live room; its content field holds raw JSON text.
 */
package com.tencent.qcloud.xiaozhibo.data;

import com.google.gson.annotations.SerializedName;
import com.tencent.CustomMessage;

import java.io.Serializable;

public class LiveWallPhoto implements Serializable {

    public long id;
    public String type; // l_w 照片墙
    public long liveId;
    @SerializedName("content")
    public String content; // {"img","..."}
    public long createTime;
    public int status;

    /**
     * Envelope that pairs a cmd string with a CustomMessage payload.
     */
    public static class CommonJson<T> {
        public String cmd; // l_w 3
        public CustomMessage data;
    }
}
