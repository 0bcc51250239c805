/*
 * Plain record of one advertisement entry, with public fields for ids, timestamps, position, type
 * and status codes, text, image and app or H5 links, and flags; it has no behavior.
 */
package com.dalberex.ssds.skeleton.data;

import java.io.Serializable;

public class AdvertiseModel implements Serializable {
    public long id;
    public long createTime;
    public long updateTime;
    public int position;
    public int type;
    public int status;
    public String url;
    public String title;
    public String descript;
    public String label;
    public String imgUrl;
    public String summary;
    public String appUrl;
    public String h5Url;
    public int loginCheck;
    public int enableFlag;
    public String entryName;
    public String entryValue;
}
