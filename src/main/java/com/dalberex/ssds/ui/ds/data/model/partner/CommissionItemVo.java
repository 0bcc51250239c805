/*
 * One row of the commission list: an item id, an amount, trade and settlement times as longs, a
 * title, and integer codes for source type and settlement status.
 */
package com.dalberex.ssds.ui.ds.data.model.partner;

import java.io.Serializable;

/**
 * @apiNote 佣金列表
 */
public class CommissionItemVo implements Serializable {
    public long itemId;
    public double commissionAmount;  //用户佣金金额
    public long tradeTime;
    public long accountingDate; //结算时间
    public boolean income; //是否收入佣金
    public String title; //结算标题
    public int commissionType;  //佣金来源类型
    public int settlementStatus; //结算状态，1待结算，2已结算
}
