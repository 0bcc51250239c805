/*
 * Serializable detail for one person: birth, solar flag, time, name, type and two flags, plus a
 * daily block in TodayDayDataVo and a monthly block in TodayMonthDataVo. Both blocks pair integer
 * work, money and love star fields with matching text, and add lucky values and summary text.
 */
package com.dalberex.ssds.ui.ds.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Detail implements java.io.Serializable {
    public String birth;
    public String isSolar;
    public String time;
    /**
     * The annotation matches the field name; it fixes the Gson key, so renaming the field does not
     * break parsing, and the same holds for todayMonthDataVo.
     */
    @SerializedName("todayDayDataVo")
    public TodayDayDataVo todayDayDataVo;

    /**
     * Static nested, like TodayMonthDataVo, so it can be created without a Detail instance.
     */
    public static class TodayDayDataVo implements Serializable {
        public int summaryStar;
        public int workStar;
        public String workTxt;
        public String fortune;
        public int moneyStar;
        public int loveStar;
        public String loveTxt;
        public String dayNotice;
        public String moneyTxt;
        public String generalTxt;
        public String grxz;
        public String week;
        public String day;
        public String month;
        public String todayLunar;
        public String year;

        public String luckyTime;
        public String luckyColor;
        public int luckyNum;
        public String luckyDirection;
        public String time;
        public String icon;
    }

    @SerializedName("todayMonthDataVo")
    public TodayMonthDataVo todayMonthDataVo;

    public static class TodayMonthDataVo implements Serializable {
        public String monthWeakness;
        public String monthAdvantage;
        public String generalTxt;
        public String time;
        public int loveStar;
        public String loveTxt;
        public int moneyStar;
        public String moneyTxt;
        public String workTxt;
        public int workStar;
        public String fortune;
        public String luckyDirection;
        public String xfxz;
        public String yfxz;
        public String gfxz;
    }

    public String name;
    public int type;
    /**
     * Primitive booleans, so a fresh Detail reads false for both until they are set.
     */
    public boolean fullUserInfo;
    public boolean unlocked;
}
