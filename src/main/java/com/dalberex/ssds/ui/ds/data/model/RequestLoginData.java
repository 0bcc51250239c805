/*
 * Login request carrying openId, uid, nickname and icon, a recommend code, and phone with
 * verification code and itc prefix.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class RequestLoginData implements Serializable {

    public String openId;
    public String uid;
    public String nickname;
    public String icon;
    public String recommendCode;
    public String phone;
    public String verificationCode;
    public String itc;
}
