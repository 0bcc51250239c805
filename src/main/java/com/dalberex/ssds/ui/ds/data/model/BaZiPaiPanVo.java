/*
 * Serializable chart result that mixes single strings and ints, single key/value pairs from the
 * nested KeyValueVo, and lists of strings, integers or pairs. Some lists are nested two deep, such
 * as diZhiCangGanList and liuNianList, where each inner list holds KeyValueVo pairs.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;
import java.util.List;

public class BaZiPaiPanVo implements Serializable {


    public String riZhuWangShuai;
    public String shengXiao;
    public KeyValueVo dayKongWang;
    public KeyValueVo yearKongWang;
    public String lunarBirthday;
    public String gregorianBirthday;
    public KeyValueVo taiYuan;
    public int sex;
    public String lunarTime;
    public int fenJinTianShu;
    public KeyValueVo fenJinSiLing;
    public int qiYunYear;
    public int gregorianTime;
    public String fenJinJieQi;
    public String name;
    public int qiYunMonth;
    public List<String> baZiShiShenList;
    public List<KeyValueVo> baZiList;
    public List<List<KeyValueVo>> diZhiCangGanList;
    public KeyValueVo shenGong;
    public KeyValueVo mingGong;
    public List<List<KeyValueVo>> liuNianList;
    public List<String> shiErChangSheng;
    public List<KeyValueVo> wuXingValueList;
    public List<String> naYinVOList;
    public List<KeyValueVo> shenShaList;
    public List<String> daYunGanZhiList;
    public List<String> daYunShiErChangSheng;
    public List<String> daYunNaYinList;
    public List<Integer> daYunTimeList;
    public List<String> daYunShiShenList;
    public List<Integer> qiYunList;

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing BaZiPaiPanVo and
     * can only be built from one; Java serialization writes that enclosing object along with it.
     */
    public class KeyValueVo implements Serializable {

        public String key;
        public String value;
    }
}
