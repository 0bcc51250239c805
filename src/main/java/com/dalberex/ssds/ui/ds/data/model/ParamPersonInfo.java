/*
 * Request body for one person tied to an order: identity, birth data, contact, time choices,
 * profile codes, a question text and images. Most fields carry @SerializedName with the same text
 * as the field, so Gson reads and writes them under those keys.
 */
package com.dalberex.ssds.ui.ds.data.model;

import com.dalberex.ssds.skeleton.model.OrderInfoFsVO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Extends BaseModel; the calendar choice appears twice, as the String birthCalendar and the int
 * isSolarCalendar, with different codes, so both must be set to agree.
 */
public class ParamPersonInfo  extends BaseModel  {
    /**
     * Built inline, so every new instance already holds its own OrderInfoFsVO and callers can fill
     * it without a null check unless they replace it.
     */
    public OrderInfoFsVO orderInfoFsVO = new OrderInfoFsVO();

    /**
     * 当前人ID
     **/
    @SerializedName("id")
    public long id;

    /**
     * 订单ID
     **/
    @SerializedName("orderId")
    public long orderId;

    /**
     * 被测人姓名
     **/
    @SerializedName("name")
    public String name;
    /**
     * 被测人出生日期
     **/
    @SerializedName("birthDate")
    public long birthDate;
    /**
     * 被测人出生地址
     **/
    @SerializedName("birthAddress")
    public String birthAddress;
    /**
     * 被测人：1.表示使用阳历，2.表示使用阴历
     **/
    @SerializedName("birthCalendar")
    public String birthCalendar;
    /**
     *  婚恋状况:0、保密、1、单身、2、恋爱、3、已婚、4、复婚、5、离异、6、丧偶
     **/
    @SerializedName("marriage")
    public int marriage;
    /**
     * 电话号码
     **/
    @SerializedName("phone")
    public String phone;
    /**
     * 电话时长:0.保持默认，60.60分钟，180,180分钟(课程除外，课程对应 1.体验课 2.录播课 3.实时课 4.免费分享课 5.小班培训 6.付费分享课 7.电子书)
     **/
    @SerializedName("phoneDuration")
    public int phoneDuration;
    /**
     * 占用时长:0.保持默认，60.60分钟，180,180分钟（课程除外，课程对应 1.体验课 2.录播课 3.实时课 4.免费分享课 5.小班培训 6.付费分享课 7.电子书）
     **/
    @SerializedName("useTime")
    public int useTime;
    /**
     * 预约时间:0.保持默认，上午，中午，下午
     **/
    @SerializedName("sectionTime")
    public String sectionTime;
    /**
     * 关系:0.保持默认，2.配偶，3.子女，5.本人，6.其他
     **/
    public String relation;
    /**
     * 入门方位:0.保持默认，东南、东北、西南、西北、正东、正西、正南、正北
     **/
    public String gateLocation;
    /**
     * 性别：1.保持默认，2.男，3.女
     **/
    @SerializedName("sex")
    public int sex;
    /**
     *  是否阳历:0.保持默认，1.阳历，2.阴历
     **/
    @SerializedName("isSolarCalendar")
    public int isSolarCalendar;
    /**
     * 职业:0.保持默认，1.老板，2.自由职业，3.学生，4.上班族，5.农场主，6.一线工人，7.流浪汉，8.无业，9.其他
     **/
    @SerializedName("profession")
    public int profession;
    /**
     * 问题描述
     **/
    @SerializedName("descript")
    public String descript;

    public String buildTim;

    /**
     * 图片
     **/
    @SerializedName("images")
    public ArrayList<String> images;







}
