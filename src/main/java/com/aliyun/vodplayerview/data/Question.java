/*
 * Describes one quiz question as listed in QuestionData: title, description, icon, category name,
 * comment and collection counts, hot and collected flags as ints, block name, and the question and
 * answer text.
 */
package com.aliyun.vodplayerview.data;

import java.io.Serializable;

public class Question implements Serializable {
    /**
     * 主键
     */
    
    public long id;
    
    /**
     * 题目标题
     */
    
    public String questionTitle;
    
    /**
     * 题目描述
     */
    
    public String questionDescribe;
    
    /**
     * 题目图标
     */
    
    public String questionIcon;
    
    /**
     * 题目分类名称
     */
    
    public String questionSortName;
    
    /**
     * 热门
     */
    
    public int isHot;

    /**
     * Ids and counters are longs, so values beyond int range fit without overflow.
     */
    public long orderNumber;
    
    /**
     * 评论数
     */
    
    public long commentNumber;
    
    /**
     * 收藏数
     */
    
    public long collectNumber;
    
    /**
     * 是否收藏
     */
    
    public int isCollect;
    
    /**
     * 更新时间
     */
    
    public long updateTime;

    /**
     * 区块名称
     */

    public String blockName;
    /**
     * 灵数答题
     */
    public String question;
    public String answer;
}
