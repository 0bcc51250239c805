/*
 * Serializable grade model filled by Gson. It holds user identity fields and a list of level
 * entries. Each entry carries its unlock state, validity, product rate pairs, and lists of locked
 * and unlocked rights with app and web links.
 */
package com.dalberex.ssds.common.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GradeData implements Serializable {

    public String avatar; //头像
    public boolean endLevel;
    public int aloneLevel;
    public String levelDetailUrl;
    public long userId;//用户Id
    public String nikeName;//昵称
    public String name;//手机号

    /**
     * Gson fills this list from the JSON key spelled as in the annotation, so that spelling must
     * match the response.
     */
    @SerializedName("leves")
    public List<LevelRulePageVo> level;


    public static class LevelRulePageVo implements Serializable {
        public boolean unlocked;                      //是否已解锁
        public String levelName;                      //等级名称：白银
        public String levelBlockImg;                  //额外添加：等级图片
        public int level;                             //等级：0
        public String termOfValidity;                 //有效期
        public List<CpComRatios> rates;               //cp商返回率
        public List<GradeRatios> lockedRights;        //未解锁的权益，调用跳转静态接口
        public List<GradeRatios> activedRights;       //已解锁的权益列表，调用跳转静态接口
    }


    public static class GradeRatios implements Serializable {
        public String name;
        public String icon;
        public String appUrl;
        public String h5Url;
    }

    public static class CpComRatios implements Serializable {
        public String product;
        public String rate;
    }

}
