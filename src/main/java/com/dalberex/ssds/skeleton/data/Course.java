/*
 * Serializable course record that carries catalogue, pricing, purchase, lecturer and
 * learning-progress fields; courseSubVOList nests further Course objects, so one instance can
 * carry its sub-items in the same type.
 */
package com.dalberex.ssds.skeleton.data;

import java.io.Serializable;
import java.util.List;

public class Course implements Serializable {
    public long id;
    public long createTime;
    public long updateTime;
    /**
     * Purchase state appears both as this boolean and as the int isBuy below; they are separate
     * fields, and nothing here keeps them in step.
     */
    public boolean isBuyCourse;
    public String accountAvatar; //用户头像
    public String accountName;  // 用户昵称
    public String cover; // 封面
    public long bizUserId;
    public String bizUserName;
    public String bizUserAvatar;
    public String title;
    public long categoryId;
    public String categoryName;
    public String subTitle;
    public double originalPrice; //会员价
    public double discountPrice;
    public String intro; //简介
    public int duration;
    /**
     * type and mediaType use the same 0/1 coding but are independent fields.
     */
    public int type; // 0 视频， 1 音频
    public int courseType; // 0 直播，1 点播，2 其余
    public int mediaType;//0-视频，1-音频
    public long userId;
    public int isDelete;
    public int isHome;
    public int isBuy; //0 未购买，1 已购买
    public int status;
    public long sortIndex;
    public int peopleBuy;
    public int isHot;
    public int isAllBuy; //是否全部购买 0 否，1 是
    public int isNewShelve;//0 无 1已上架 2已下架
    public int isFree;
    public int subCount; //集数
    public String introduce; //课程介绍
    public String lecturerAvatar; //主播头像
    public String lecturer; //主播名字
    public String lecturerIntro; //主播信息
    public String videoId;
    public long endTime; //优惠倒计时 时间戳
    public String tag;
    public String groupName;
    public String categoryTitle;
    public String url;
    public List<Course> courseSubVOList;

    public String cate; // 区分学习中心的数据
    public int learnTime;
    public String className;
    public int isRecommend;
    public String   content;
    public long lastSubId;
    public int currentProgress;
    /**
     * This is the only field with a starting value: a new Course has showType 1, while every other
     * number starts at 0.
     */
    public int showType = 1;
    public long studyGroupId;
    public String courseId;
    public String qrCodeUrl;
    public long todayRemainSecond;
    public int studyProgress;
    public long parentCategoryId;
}
