/*
 * Serializable consumption entry: order id, order type, amount paid as a double, payment type and
 * creation time.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class ConsumeDetail implements Serializable {


    public long orderId;
    public String orderType;
    public double payMoney;
    public String payType;
    public String createTime;
}
