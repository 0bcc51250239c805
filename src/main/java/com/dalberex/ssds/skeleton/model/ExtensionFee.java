/*
 * One promotion income record with the earner's nickname, phone, source type and creation time.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public class ExtensionFee implements Serializable {
    public long id;
    public double income;
    public String nickname;
    public String phone;
    public int type; //1企业后台 2微信support
    public long createTime;
}
