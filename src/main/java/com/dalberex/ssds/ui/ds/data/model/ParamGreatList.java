package com.dalberex.ssds.ui.ds.data.model;

import com.google.gson.annotations.SerializedName;

//分页查询大师账户列表入参
public class ParamGreatList {

    /**
     * 用户ID
     **/
    public long userId;

    /**
     * 服务ID
     **/
    @SerializedName("serviceId")
    public long serviceId;

    /**
     * 关键字
     **/
    @SerializedName("keyWord")
    public String keyWord;
    /**
     * 专业级别:2.国家二级执业大师4.国家三级执业大师8.普通AI大师16.普通学术大师32.国家一级执业大师64.圣帝级AI大师128.神级AI大师
     **/
    @SerializedName("professionLevel")
    public int professionLevel;
    /**
     * 价格区间起始值
     **/
    @SerializedName("startPrice")
    public int startPrice;
    /**
     * 价格区间结束值
     **/
    @SerializedName("endPrice")
    public int endPrice;
    /**
     * 回复评分
     **/
    @SerializedName("score")
    public int score;
    /**
     * 回复标签
     **/
    @SerializedName("replyTag")
    public int replyTag;
    /**
     * 优惠券编码
     **/
    @SerializedName("couponCode")
    public String couponCode;


}
