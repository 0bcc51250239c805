/*
 * Serializable record of one month's bill: totals, balance, cycle text and the per-order items.
 * BillActivity reads month as digits, with the first four shown as the year.
 */
package com.dalberex.ssds.ui.great.ui.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Bill implements Serializable {
    public long orderId;
    public long userId;
    /**
     * 订单完成日期
     */
    public long completeTime;
    /**
     * 详细条目
     */
    public ArrayList<BillItem> detailList;
    /**
     * 创建日期
     */
    public long createTime;
    /**
     * 总收入
     */
    public float totalIncomes;
    /**
     * 月周期
     */
    public String monthlyCycle;
    /**
     * BillActivity splits String.valueOf(month) at index 4, so it needs at least four digits;
     * shorter values make that substring call throw.
     */
    public int month;
    /**
     * 星期
     */
    public String week;
    /**
     * 账户余额
     */
    public float balance;
}
