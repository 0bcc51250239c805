/*
 * Describes an order awaiting payment: brokerage and trade amounts, creation time as a string,
 * several pay-timeout longs, a guide status, and the order's items.
 */
package com.dalberex.ssds.ui.ds.data.model.mall;

import com.dalberex.ssds.skeleton.model.OrderItems;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BalancePrice  implements Serializable {
    public long orderId;
    public double brokerage;
    public double tradeAmount;
    public String createTime;
    public long payTimeout;
    public long payTimeEnd;
    public long payTimeoutNew;
    public int guideStatus;
    @SerializedName("items")
    public List<OrderItems> items;
}
