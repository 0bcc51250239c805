/*
 * Holds one comment as plain public fields, with its replies as nested ReplyListBean objects
 * carrying the same user, content and count fields plus parent id, status and sort index.
 * likeCount and replyCount are boxed Integer and may be null, unlike the primitive type and time
 * fields.
 */
package com.bc.ymwh.entity;

import java.util.List;

/**
 * 类功能描述：评论实体类
 */
public class CommentVo {

    public long id;
    public String sourceId;//评论源ID
    public String userId;//用户ID
    public String userName;//用户名称
    public String userAvatar;//用户头像

    public int type;//评论类型
    public String content;//评论内容

    public Integer likeCount;//点赞数
    public Integer replyCount;//回复数
    public long createTime;//创建时间
    public long updateTime;//修改时间

    public List<ReplyListBean> replyList;

    /**
     * 类功能描述：回复情况
     */
    public static class ReplyListBean {
        public String id;
        public String parentId;
        public String sourceId;

        public String userId;
        public String userName;
        public String userAvatar;

        public int type;
        public String content;

        public Integer likeCount;//点赞数
        public Integer replyCount;//回复数
        public int status;
        public int sortIndex;
        public long createTime;//创建时间
        public long updateTime;//修改时间
    }

}
