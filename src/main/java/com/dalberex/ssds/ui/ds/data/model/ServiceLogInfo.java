/*
 * Serializable scan log entry: user identity, phone, avatar, a list of service names, an int
 * vipFlag, and create and scan fields as strings.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;
import java.util.List;

public class ServiceLogInfo implements Serializable{

    public String nickName;
    public long userId;
    public String phone;
    public String avatar;
    public List<String> services;
    public String createTime;//扫码时间
    public int vipFlag;
    public String scanTime;//暂时用来存扫码的状态
}
