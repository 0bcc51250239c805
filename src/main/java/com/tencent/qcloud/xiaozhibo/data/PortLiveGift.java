/*
 * Serializable gift entry with a payment type, a gift code, a name, a URL and a float amount.
 */
package com.tencent.qcloud.xiaozhibo.data;

import java.io.Serializable;

public class PortLiveGift implements Serializable {
    public int payType;
    public int gift;
    public String name;
    public String url;
    public float amount;

}
