package com.dalberex.ssds.ui.ds.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//定义注册请求入参信息
public class RegisterMessage implements Serializable {

    /**
     * 手机号前缀
     **/
    @SerializedName("itc")
    public String itc;
    /**
     * 昵称
     **/
    @SerializedName("nickName")
    public String nickName;
    /**
     * 手机号码
     **/
    @SerializedName("phone")
    public String phone;
    /**
     * 密码
     **/
    @SerializedName("password")
    public String password;
    /**
     * 注册来源
     **/
    @SerializedName("registerSource")
    public String registerSource = "ssds";
    /**
     * 推广码
     **/
    @SerializedName("generalizeAccountPhone")
    public String generalizeAccountPhone;
    /**
     * 验证码
     **/
    @SerializedName("verificationCode")
    public String verificationCode;
}
