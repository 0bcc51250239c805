/*
 * Submission parameters carrying user, order and product ids, a phone and code, and coded personal
 * answers.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public class CalPhoneParams implements Serializable {//原型图帮你算 提单要求参数
    public long userId;
    public long orderId;
    public String phone;
    public String yzm;
    public String name; //姓名
    /**
     * An int code that is never set stays 0, which lies outside every listed range, so an
     * unanswered field can be told apart.
     */
    public int sex; //性别 1男 2女
    public int marriage; //婚姻状况 1已婚 2未婚
    public int age; //年龄 18-22 23-26 27-35 36-40 41-45 46-55
    public int profession; //职业 1在校生 2教师 3文艺 4商业 5文化 6其他
    public int useTime; //用户年限 1.0-1.5年 2.1.6-2.0年 3.2.0-3.5年 4.3.6-5.0年
    public String source = "示例应用";//来源
    public long couponReId;
    public long itemId;
    public long productId;
    public long productType;
}
