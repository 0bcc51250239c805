/*
 * Home-screen article record. Many fields are typed Object, matching nulls in the sample, so no
 * shape is fixed for them and readers must check runtime types.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;
import java.util.List;

public class HomeArticle implements Serializable {
    /**
     * id : 215361011249786880
     * typeId : 215358102404874240
     * code : article_201802231400435440
     * title : 婚恋应该像钟点工
     * introduction : 在大城市生活的人，身边都有钟点工，诸如做饭钟点工或者保洁钟点工。就拿做饭钟点工来说，每天他们都会在专门的时间来到你的家，做好饭后就会离开，差不多每次两个小时。没有人因为偶尔周末一次怠慢或者不小心做多一次两次，然后跟钟点工吵着说没时间或者不做了。这就是指望着这份工作扛\u2026\u2026
     * publishTime : 1519367164000
     * templateId : 215489473455562752
     * listStyle : 215489473454235648
     * template : null
     * listStyleName : null
     * readNum : null
     * html : null
     * content : null
     * keywords : null
     * meta : null
     * author : null
     * status : 1
     */

    public String id;
    /**
     * id is a String here, unlike the long id in Articles, so the two cannot share id handling
     * directly.
     */
    public String typeId;
    public String code;
    public Object typeName;
    public String title;
    public String introduction;
    public Object readNum;
    public long publishTime;
    public String articleUrl;
    public String templateId;
    public String listStyle;
    public Object repeatNum;
    public Object listStyleName;
    public Object html;
    public Object content;
    public Object collectDate;
    public Object scope;
    public Object commentNum;
    public Object collectNum;
    public boolean isCollect;
    public Object pushTime;
    /**
     * A list of strings here, while the sample shows null; expect null when the key is absent.
     */
    public List<String> keywords;
    public Object meta;
    public Object commentVOS;
    public int status;
    public Object createTime;
    public Object expiryTime;
    public String author;
    /**
     * The cover arrives both as this list and as coverImgStr; neither is derived from the other.
     */
    public List<String> coverImg;
    public String coverImgStr;
}
