/*
 * Result of placing a partner order: order id, price paid, names used for the H5 page and a
 * remark.
 */
package com.dalberex.ssds.skeleton.model.partner;

import java.io.Serializable;

//购买合伙人返回类型
public class CPOrderResponse implements Serializable {

	public long orderId;
	/**
	 * This is a float, while the other prices in the package are double.
	 */
	public float payPrice;
	public String orderName; //  跳转到H5时使用-订单名字
	public String orderProduct;//  跳转到H5时使用-订单类型
	public String remark;
}
