/*
 * Serializable login result: phone, itc, nickname, avatar, token, imId and a numeric user id.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class LoginByWxUidData implements Serializable {


    public String phone;
    public String itc;
    public String nickname;
    public String avatar;
    public String token;
    public String imId;
    public long userId;
}
