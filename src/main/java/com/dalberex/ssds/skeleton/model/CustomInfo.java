/*
 * Customer details attached to an order: birth data, relation, contact, call details and nested
 * parameter objects.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public class CustomInfo implements Serializable {
    public long id;/*感情倾诉*/
    public long birthDate;//出生时间long 类型
    public String relation;/*三分不待人*/
    public String buildTim;
    /**
     * A String holding "0" or "1", while isSolarCalendar is an int, so test each by its own type.
     */
    public String isSelfInfo;//是否是自己的信息 "0":否 ; "1":是
    public String descript; //描述
    public String birthAddress;//出生地
    public int sex;//性别
    public int marriage;//婚姻状况(0:未婚，1:单身，2:已婚，3:离异，4:丧偶，5:位置)
    /**
     * Also a String code, compared as text.
     */
    public String birthCalendar;//日历类型(0:阳历，1:阴历)
    public String name;
    public String phone;
    public int phoneDuration;//通时
    public String gateLocation;//通话地址
    public String images;
    public int isSolarCalendar;
    public WanShiTongParam wanShiTongParam;
    public OtherParam otherParam;
    public MarriageParam marriageParam;
    public int profession;/*职业*/
    public String sectionTime;/*时段*/
}
