/*
 * Serializable order and payment details: user, long order id, pay URL and type, price as text,
 * source app, goods, product and course type, a target path and token.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class OrderData implements Serializable {
    public String userId;
    public String payUrl;
    public long orderId;
    public String payType;
    public String orderPrice;

    public String test;

    public String appId;
    /**
     * 来源
     **/
    public String appName;
    public String goodsName;
    /**
     * 产品类型
     **/
    public String productType;
    /**
     * 缘分课程类型
     **/
    public String courseType;
    public String toPath;
    /**
     * 加密算法
     **/
    public String token;

}
