/*
 * Flat set of thirteen String fields, all null on a fresh instance and each filled on its own.
 */
package com.dalberex.ssds.ui.ds.data.model;

public class LuckyData {
    public String xingZuo;
    public String riYun;
    public String yueYun;
    public String nianYun;
    public String nianMingNaYin;
    public String chuShengGongLi;
    public String getChuShengYinLi;
    public String shengXiao;
    public String benMingFo;
    public String tianYunWuXing;
    public String xingMing;
    public String xingBie;
    public String mingGua;
}
