/*
 * Holds one sub-course as returned by getSubCourseDetails: ids, status, sort order, pricing,
 * descriptive text, learning time and lecturer. Prices are kept as Strings, and isFree, isHot,
 * isRecommend and isBuy are ints rather than booleans, so any parsing or comparison is left to the
 * caller.
 */
package com.aliyun.vodplayerview.data;

import java.io.Serializable;

/**
 * 子课程详情
 */
public class CourseDetail implements Serializable {

    /**
     * id 主键id
     */
    public Long id;

    /**
     * 状态
     */
    public int status;
    /**
     * 课程文件ID
     */
    public String courseId;
    /**
     * 视频ID
     */
    public String videoId;
    /**
     * 课程排序
     */
    public int sortIndex;
    /**
     * 是否免费
     */
    public int isFree;

    /**
     * Both timestamps are plain longs, and their unit is not fixed by this class.
     */
    public long updateTime;

    public long createTime;
    /**
     * 分类ID
     */
    public String categoryId;
    /**
     * 封面
     */
    public String cover;
    /**
     * 标题
     */
    public String title;
    /**
     * 副标题
     */
    public String subTitle;
    /**
     * 课程介绍
     */
    public String intro;
    /**
     * 学习时长
     */
    public int learnTime;
    /**
     * 课程原价
     */
    public String originalPrice;
    /**
     * 热门课程
     */
    public int isHot;
    /**
     * 推荐课程
     */
    public int isRecommend;
    /**
     * 折扣价
     */
    public String discountPrice;

    public int isBuy;
    /**
     * 讲师
     */
    public String lecturer;

    public String tag;
}
