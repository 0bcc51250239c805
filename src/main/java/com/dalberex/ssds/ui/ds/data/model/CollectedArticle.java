/*
 * Serializable article entry with metadata, counters, content, times, cover images, keywords and a
 * list of comments in the nested CommentVOSBean. Times come in mixed forms: publishTime and
 * collectDate are longs, while createTime, pushTime and expiryTime are strings.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;
import java.util.List;

public class CollectedArticle implements Serializable {


    public long id;
    public String code;
    public String title;
    public String typeId;
    public String typeName;
    public String introduction;
    public String listStyle;
    public String listStyleName;
    public String coverImgStr;
    public int readNum;
    public int commentNum;
    public int collectNum;
    public String articleUrl;
    public String content;
    public int status;
    public int repeatNum;
    public String templateId;
    public String expiryTime;
    public long publishTime;
    public String createTime;
    public String pushTime;
    public String author;
    public long collectDate;
    public List<String> coverImg;
    public List<String> keywords;
    public List<CommentVOSBean> commentVOS;

    /**
     * Static nested comment record holding the commenter's id, nickname, avatar and phone, the
     * text, the time and infoArticleId.
     */
    public static class CommentVOSBean implements Serializable {

        public int id;
        public int userId;
        public String nickName;
        public String avatar;
        public String createTime;
        public int infoArticleId;
        public String content;
        public String phone;
    }
}
