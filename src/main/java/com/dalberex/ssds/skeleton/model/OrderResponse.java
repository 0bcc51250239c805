/*
 * Result of placing an order: payable and original prices, payment data, order id and name,
 * product code and amount.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public class OrderResponse implements Serializable {
    public double payPrice;/*实际支付价格 当楼上为优惠券 订单实际支付价格*/
    public double oriOrderPrice;/*订单流通价格*/
    public String remark;
    public String wxpay;
    public long orderId;
    public String mwebUrl;
    public int customTemp;//是否需要定制
    public int skipType;//跳转类型(原型图帮你算 铂金 黄金)
    public String orderProduct;
    public String orderName;/*订单名称*/
    /**
     * A String here, unlike the long product ids elsewhere.
     */
    public String productId;/*商品编码*/
    public float paymentAmount;/*商品金额*/
}
