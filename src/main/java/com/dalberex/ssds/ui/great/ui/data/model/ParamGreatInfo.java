/*
 * Serializable profile record. Gson reads and writes each field under the JSON key given in its
 * @SerializedName, so renaming a Java field leaves its JSON key unchanged.
 */
package com.dalberex.ssds.ui.great.ui.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParamGreatInfo implements Serializable {
    @SerializedName("cityId")
    public long cityId;
    @SerializedName("experience")
    public String experience;
    @SerializedName("name")
    public String name;
    @SerializedName("provinceId")
    public long provinceId;
    @SerializedName("sex")
    public int sex;
    @SerializedName("summary")
    public String summary;
    @SerializedName("imgPath")
    public String imgPath;
    /**
     * 默认回复
     */
    @SerializedName("replyTag")
    public int replyTag;
}
