/*
 * Input record for one item of a calculation order: order, user and product ids, goods quantity
 * and prices, and coupon references.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public class CalItemInVO implements Serializable {
    public long newOrderId;//订单号
    public long orderId;
    public long userId;//用户id
    public long greatAccountId;//大咖id
    public long newItemId;
    /* 订单详情id
    */
    public long itemId;//订单详情
    public long productId;//服务Id
    public long productType;//服务类型
    public String goodsId;//商品类目id
    public calItemResultOut calItemResultOut;//计算Item结果对象
    public int skuId;

    /*商品信息*/
    public long prodType;//商品类型
    public long prodNum;//商品数量
    public double price;//商品单价
    /**
     * With prodNum 2 and price 9.5 this holds 19.0; nothing here computes it, so the sender must
     * keep it consistent.
     */
    public double paymentAmount;//商品金额（数量*单价）
    public double concessionsAmount;//商品优惠金额
    public long marketingItemId;//营销信息id

    /*优惠券信息*/
    public String couponNo;//优惠券编号
    public long couponId;//优惠券id
}
