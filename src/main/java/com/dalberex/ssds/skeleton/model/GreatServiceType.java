/*
 * Service type settings: title, type id, prices, time window, summary, status, daily and total
 * accept counts, limit and icon.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public class GreatServiceType implements Serializable {
    public String serviceTitle;
    public long maxTypeId;
    public int accumulateResetNumber;
    public float price;/*价格*/
    public float marketingPrice;/*营销价*/
    public long startTime;
    public long endTime;
    public String serviceSummary;
    public int status;//1:代接单中 2:暂停接单
    public int todayAcceptOrderNumber; /*return the day receipt order number*/
    public int acceptLimitNumber;/*接单上限*/
    public boolean acceptOrder;/*是否接单*/
    public int acceptOrderNumber;/*接单量*/
    public String serviceIcon;/*图片*/
    /**
     * A String marker, not a boolean.
     */
    public String coupon;
}
