/*
 * Holds one course comment with its ids, author id, name and avatar, text, and creation and update
 * times.
 */
package com.aliyun.vodplayerview.data;

import java.io.Serializable;

public class CourseCommon implements Serializable {
    public String id;

    public String courseId;
    /**
     * 用户id
     */
    public long userId;
    /**
     * 评论内容
     */

    public String content;
    public long createTime;
    public long updateTime;
    
    public String accountName;
    public String accountAvatar;
}
