/*
 * Record with service tags, ranking, location ids, pricing, scores and counts, acceptance settings
 * and status flags.
 */
package com.dalberex.ssds.skeleton.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Great implements Serializable {
    public ArrayList<String> services;/*标签*/
    public int level;//排名
    /**
     * The serialized name equals the field name, so the JSON key stays userId even if the field is
     * renamed.
     */
    @SerializedName("userId")
    public long userId;
    public String address;

    public int cityId;
    public int provinceId;
    public String imgPath;
    public String name;
    public String summary;/*简介*/
    public String experience;/*服务经验*/
    /**
     * Money values are float here, but the gift and thank totals are double, so arithmetic that
     * mixes them widens to double.
     */
    public float floorPrice;/*城市最低价*/
    public float score;/*得分*/
    public int commentNumber;/*评论数*/
    public int totalOrderNumber;/*总订单数*/
    public int jobTime;/*服务年限*/
    public int fansNumber;/*粉丝数*/
    public String greatTitle;/*头衔*/
    public float price;/*价格*/
    public String accountNo;
    public GreatAcceptParam greatAcceptOrderNumberVO;
    public double thankfulTotalPrice;/*致谢总价*/
    public int giftNumber;/*礼物数*/
    public double giftTotalPrice;/*礼物总价*/
    public int thankfulNumber;/*致谢数*/
    public int isCollect;/*是否收藏*/
    /**
     * A boolean, unlike the other yes/no values, which are int codes such as isCollect and
     * isOnline.
     */
    public boolean invitationCode; /*是否可填写邀请码*/
    public int isOnline;
    public int replyTag;/*是否有大咖报道标签*/
    public int replyTagId;
    public int status; //是否可点选[1可点选 0不可点选]
    public int couponStatus;/*该大咖是否有优惠券*/
    public String professionLevel;/*职业类别1-2-3级别*/

}
