package com.dalberex.ssds.ui.ds.data.model.partner;

import java.io.Serializable;

/**
 * @apiNote 订单详情
 */
public class OrderDetails implements Serializable {
    public long id;	//订单编号
    public String title;	//订单描述
    public double commissionAmount;	//订单金额
    public int isIncome;	//1：收入；0：支出
    public long accountingDate;	//结算时间
}
