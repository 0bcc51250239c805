/*
 * Serializable payment fields; every string is marked nullable, while timeStamp is a primitive
 * long that defaults to 0.
 */
package com.dalberex.ssds.ui.ds.data.model;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class WechatData implements Serializable {
    @Nullable
    public String appId;
    @Nullable
    public String partnerId;
    @Nullable
    public String prepayId;
    @Nullable
    public String nonceStr;
    public long timeStamp;
    @Nullable
    public String sign;
}
