/*
 * A share entry: code, title, icon URL and text, with an id and long timestamps.
 */
package com.dalberex.ssds.ui.ds.data.model.mall;

import java.io.Serializable;

public class ShareContentData implements Serializable {
    public long createTime;
    public long id;
    public long updateTime;
    public String code;
    public String title;
    public String iconUrl;
    public String content;
}
