/*
 * Partner application form that keeps one shared instance in a static field, so separate steps
 * fill the same object. getParam creates it on first use, setParam replaces it, and clearToBeParam
 * drops it so the next getParam starts fresh.
 */
package com.dalberex.ssds.ui.ds.data.model;

import com.google.gson.annotations.SerializedName;

public class ToBePartnerParams extends BaseModel {

    /**
     * Shared by every caller of the static methods, and access to it is not synchronized.
     */
    private static ToBePartnerParams cachedParam;

    /**
     * Lazily creates the instance with sex preset to 1, which the sex comment lists as 男; later
     * calls return that same object until it is cleared or replaced.
     */
    public static ToBePartnerParams getParam() {
        if (cachedParam == null) {
            cachedParam = new ToBePartnerParams();
            cachedParam.sex = 1;
        }
        return cachedParam;
    }

    public static void clearToBeParam() {
        cachedParam = null;
    }

    /**
     * Passing null has the same effect as clearToBeParam: the next getParam builds a new instance.
     */
    public static void setParam(ToBePartnerParams param) {
        cachedParam = param;
    }

    /**
     * 用户id Long是	无
     */
    @SerializedName("userId")
    public long userId;
    /**
     * 推广人手机号	String	是	无
     */
    @SerializedName("phone")
    public String phone;
    /**
     * 消费金额:1.3000以上，2.3000-5000，3.5000-10000，4.10000以上	Int	是	无
     */
    @SerializedName("consumeAmount")
    public int consumeAmount;
    /**
     * 姓名	String	是	无
     */
    @SerializedName("name")
    public String name;
    /**
     * 邮箱	String	是	无
     */
    @SerializedName("email")
    public String email;
    /**
     * 性别: 1.男 2.女	Int	是	无
     */
    @SerializedName("sex")
    public int sex;
    /**
     * 微信号	String
     */
    @SerializedName("weixin")
    public String weixin;
    /**
     * 申请等级:1.校级2.区级3.市级4品牌	Int	是	无
     */
    @SerializedName("applyLevel")
    public int applyLevel;
    /**
     * 省份 ID	Long	无
     */
    @SerializedName("provinceId")
    public long provinceId;
    /**
     * 城市 ID	Long	无
     */
    @SerializedName("cityId")
    public long cityId;

}
