/*
 * One priced order line: sku, type, unit and marketing prices, quantity, totals, coupon and
 * marketing references with tip texts, and a commission flag.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public class OrderItems implements Serializable{
    public long skuId;//	商品ID	String
    public String prodType;//商品类型	String
    public double marketingPrice; //营销价	String
    public double price;//	单价	String	legal:[0-9]+(\.[0-9]{1,2})?
    public int prodNum;//	数量	String
    public double paymentPrice;//	优惠单价
    /**
     * For prodNum 3 and price 10.00 this would be 30.00; nothing here computes it, so keep it in
     * step with those fields.
     */
    public double totalPrice;//	商品金额（数量*单价）	String
    public double totalPreferentialPrice;//	商品优惠金额	String
    public String couponNo;//	优惠券编号	String
    public double preferentialPrice;//	优惠金额
    public String couponTip;//	优惠券文本	1=x券：￥x
    public long marketingItemId;//	营销信息ID
    public String marketingItemTip;//	营销文本	1=x1减x2：￥x3
    public int commissionFlag;//	提成标识	0:无提成，1：有提成
}
