/*
 * Serializable playback URL entry with a name and a key.
 */
package com.tencent.qcloud.xiaozhibo.data;

import java.io.Serializable;

public class PlayUrl implements Serializable {
    public String url;
    public String name;
    public String key;
}
