/*
 * Holds one profile: name, sex, reply tag ids, job time, location ids, texts, channel and service
 * lists, certificate fields, contact data and phone. A single process-wide instance is kept in a
 * static field: getParam creates it on first call, setParam swaps it, and clearToBeParam drops it
 * so that the next getParam starts fresh.
 */
package com.dalberex.ssds.skeleton.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ToBeGreatParam implements Serializable {

    private static ToBeGreatParam sharedInstance = null;
    public static void clearToBeParam(){
        sharedInstance = null;
    }
    /**
     * Returns the same object on every call until clearToBeParam or setParam replaces it, so
     * changes made through one caller are seen by all.
     */
    public static ToBeGreatParam getParam() {
        if(sharedInstance==null){
            sharedInstance = new ToBeGreatParam();
        }
        return sharedInstance;
    }
    /**
     * Installs the given object as it is, null included. After null, the next getParam builds a
     * new empty instance.
     */
    public static void setParam(ToBeGreatParam param) {
        sharedInstance = param;
    }

    @SerializedName("name")
    public String name;
    @SerializedName("sex")
    public int sex;
    @SerializedName("replyTag")
    public int replyTag;//回复提示语
    @SerializedName("replyTagId")
    public int replyTagId;//回复提示语标识
    @SerializedName("jobTime")
    public long jobTime;//执业时间
    @SerializedName("cityId")
    public long cityId;
    @SerializedName("provinceId")
    public long provinceId;
    @SerializedName("summary")
    public String summary;//自我介绍
    @SerializedName("experience")
    public String experience;//经验介绍
    @SerializedName("address")
    public String address;
    @SerializedName("enterChannel")
    public List<Integer> enterChannel;//入驻渠道
    @SerializedName("certificateType")
    public boolean certificateType;//证书类型：true为有证书，false为无证书
    @SerializedName("certificateAffiliation")
    public int certificateAffiliation;//证书所属
    @SerializedName("certificateImagePath")
    public String certificateImagePath;//证书照片
    @SerializedName("certificateImageReverse")
    public String certificateImageReverse;//证书照片反面
    @SerializedName("imgPath")
    public String imgPath;//头像路径
    @SerializedName("certificateNumber")
    public String certificateNumber;//证书号码
    @SerializedName("contactType")
    public int contactType;//联系方式类型
    @SerializedName("wxNumber")
    public String wxNumber;//微信号
    @SerializedName("service")
    public List<Long> service;
    @SerializedName("phone")
    public String phone;
    public boolean hadAppled;

    {
        // Runs for every instance, including the ones from getParam and Gson's no-arg
        // construction, so both lists start empty rather than null until JSON keys replace them.
        service = new ArrayList<>();
        enterChannel = new ArrayList<>();
    }

}
