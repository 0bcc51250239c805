/*
 * Serializable response model that wraps a result code and message around one DataBean payload.
 * The DataBean holds scalar chart fields beside many lists whose elements are either plain strings
 * or small nested beans, each also Serializable so the whole tree can travel in a Bundle or
 * Intent. The nested classes carry no logic. Readers must null-check every list and sub-object
 * themselves, because nothing here initializes them.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan.PaipanBean;

import java.io.Serializable;
import java.util.List;

public class PaiPanData implements Serializable {

    /**
     * Payload object; result and message sit beside it at the top level rather than inside it.
     */
    public DataBean data;
    public int result;
    public String message;

    public static class DataBean implements Serializable {

        public String gregorianBirthday;
        public int startYear;

        public String lunarBirthday;
        public int gregorianTime;
        public String lunarTime;
        public String eightCharacters;
        public int sex;
        public int week;

        public String shengXiao;

        /**
         * Each of these fields shares its name with its own nested type; Java keeps field and type
         * names apart, so both resolve by context.
         */
        public yongShenVO yongShenVO;
        public xiaoXianVO xiaoXianVO;
        public List<String> daYunList;
        public List<ZangGanListBean> zangGanList;
        public List<String> shiShenList;
        /**
         * Each entry pairs a string key with a double value; nothing here bounds the values or
         * checks that they add up to anything.
         */
        public List<WuXingValueListBean> wuXingPercentValueList;
        public List<String> baZiList;
        public List<String> naYinVOList;
        public List<BaZiJieQiVOListBean> baZiJieQiVOList;
        public List<ShenShaVOListBean> shenShaVOList;
        public List<String> shenShaList;
        public List<LiuNianListBean> liuNianList;
        public List<String> shengWangSiJueList;
        public List<String> siZhuGanZhiShiShenList;


        public static class yongShenVO implements Serializable {
            public String xiShenWuxing;
            public String yongShenWuxing;
        }

        public static class xiaoXianVO implements Serializable {
            public int xiaoXian;
            public int dizhiChangeIndex;
            public int mingGong;
            public int shouGongShenShaX;
            public int shouGongShenShaY;
        }

        public static class ZangGanListBean implements Serializable {

            public String name;
            public int type;
            /**
             * Each ZangGanListBean owns its own list of name/value string pairs.
             */
            public List<ValuesBean> values;

            public static class ValuesBean implements Serializable {

                public String name;
                public String value;
            }
        }

        public static class WuXingValueListBean implements Serializable {

            public String key;
            public double value;
        }

        public static class BaZiJieQiVOListBean implements Serializable {
            public String name;
            public String time;
        }

        public static class ShenShaVOListBean implements Serializable {

            public String name;
            /**
             * The wildcard element type means callers get plain Objects and must check or cast
             * each element themselves.
             */
            public List<?> shenShaList;
        }

        public static class LiuNianListBean implements Serializable {

            public int year;
            public String yearLunar;
            public List<String> shenShaList;
        }
    }
}
