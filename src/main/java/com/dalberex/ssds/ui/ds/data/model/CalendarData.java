/*
 * Serializable calendar payload in three parts that Gson maps from snake_case keys: the day's
 * HlData, a list of HourData entries, and DataNoun explanations for selected day terms. DataNoun
 * links each term either to a DataNounChild with one KeyValue explanation or to a
 * DataNounChildList with several, so the shape of the explanation depends on which term is being
 * read.
 */
package com.dalberex.ssds.ui.ds.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CalendarData implements Serializable {

    /**
     * Gson reads hl_data into data, hour_data into hourData and hl_data_noun into dataNoun;
     * renaming these fields keeps those keys.
     */
    @SerializedName("hl_data")
    public HlData data;
    @SerializedName("hour_data")
    public List<HourData> hourData;
    @SerializedName("hl_data_noun")
    public DataNoun dataNoun;

    /**
     * Non-static inner class, like HlData, DataNoun and DataNounChild, so every instance holds a
     * reference to an enclosing CalendarData; the static DataNounChildList and KeyValue have no
     * such link.
     */
    public class HourData implements Serializable {
        public String bazi;
        public String caixi;
        public String caixifu;

        public String chongsha;
        public String jishen;
        public String jixiong;
        public String shengxiao;
        public String shiji;
        public String shiyi;
        public String shizhu;
        public String time;
        public String time_str;
        public String xingsha;
        public String xingshen;
        public String zhengchong;

        public String time_s;
    }

    public class HlData implements Serializable {

        public String bazhi;
        public String caishen;
        public String chongsha;
        public String dimujing;
        public String fushen;
        public String ganzhi;
        public String gongli;
        public String heluotushu;
        public String huili;
        public String nongli;

        public String ji;
        public String jieqi;
        public String libai;
        public String liuzuo;

        public String pzbj;
        public String rilu;
        public String riwuxing;
        public String shiershen;
        public String tszf;
        public String wuxing;
        public String xingshu;
        public String xingsu;
        public String xingzuo;
        public String xishen;
        public String yi;

        public String jsyq;
        public String meiriyiyan;
        public String shengxiao;
        public String xsyj;
        public String zhishen;
    }


    public class DataNoun implements Serializable {

        public DataNounChild shiershen;
        public DataNounChild chongsha;

        public DataNounChild wuxing;
        public DataNounChild tszf;
        public DataNounChild xingsu;
        public DataNounChild zhishen;

        public DataNounChildList yi;
        public DataNounChildList ji;

        public DataNounChildList jsyq;
        public DataNounChildList xsyj;
        public DataNounChildList pzbj;
    }

    /**
     * Here the JSON key explain holds a list, while in DataNounChild the same key holds a single
     * KeyValue, so yi, ji, jsyq, xsyj and pzbj expect arrays and the other terms expect one
     * object.
     */
    public static class DataNounChildList implements Serializable {

        @SerializedName("explain")
        public List<KeyValue> explains;
        public String labTitle;
        public String title;
    }

    public class DataNounChild implements Serializable {
        public KeyValue explain;
        public String title;
    }

    /**
     * Static, so it can be created without a CalendarData and is shared by both explanation
     * holders.
     */
    public static class KeyValue implements Serializable {
        public String key;
        public String value;
    }

}
