/*
 * Carries the owner's name, sex code and birth text, and other people's births both as plain
 * strings and as OthersInfors entries. It also holds year, month, lunar and begin/end values.
 */
package com.dalberex.ssds.skeleton.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OtherParam implements Serializable {

    public String ownerName;
    public int ownerSex;
    public String ownerBirth;
    public List<String> othersBirth;
    @SerializedName("othersInfors")
    public List<OthersInfors> othersInfors;
    public String year;// 年份
    public String month;// 月份
    public String lunar;// 农历传值
    public long begin;
    public long end;

}
