/*
 * Sales summary: total sales amount and order count, a rank index with its remark, and the
 * commission amount.
 */
package com.dalberex.ssds.ui.ds.data.model.partner;

import java.io.Serializable;

public class SalesCenter implements Serializable {
    public double totalSalesAmount;
    public int totalOrders;
    public int index;
    public String indexRemark;
    public double commissionAmount;
}
