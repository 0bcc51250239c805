/*
 * Payment reply for an order: the paid price, a remark, a product id and text, a nested WxpayBean,
 * a customTemp code and an mwebUrl string.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public class PayMessage implements Serializable {

    public long orderId;
    public double payPrice;
    public String remark;
    public String productId;
    public String orderProduct;
    public WxpayBean wxpay;
    public int customTemp;
    public String mwebUrl;

    public static class WxpayBean {
        public String additionalProp1;
        public String additionalProp2;
        public String additionalProp3;
    }
}
