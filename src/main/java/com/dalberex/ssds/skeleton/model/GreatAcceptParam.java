/*
 * Acceptance settings: prices, status, accepted and limit counts, an accept switch, a type id, and
 * a coupon marker held as a String.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public class GreatAcceptParam implements Serializable {
    public float price;/*价格*/
    public float marketingPrice;/*营销价*/
    public int todayAcceptOrderNumber;/*覆盖城市 这里坑爹 值代表的是已接订单数*/
    public int status;/*服务状态*/
    public int acceptOrdreNumber;/*接单量*/
    public int acceptLimitNumber;/*接单上限*/
    public boolean acceptOrder;/*是否接单*/
    public int maxTypeId;/*	[1 原型图算你服务 2 聊天解惑服务]	*/
    public String coupon; /*是否有优惠券*/
}
