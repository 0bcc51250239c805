/*
 * The signed WeChat Pay request the server prepared for an order.
 */
package com.dalberex.ssds.common.data;

import java.io.Serializable;

public class WechatData implements Serializable {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public long timeStamp;
    public String sign;
}
