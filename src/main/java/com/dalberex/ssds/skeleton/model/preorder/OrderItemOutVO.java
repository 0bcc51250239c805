/*
 * Serializable per-item entry of public fields, held in the items lists of both order result
 * types.
 */
package com.dalberex.ssds.skeleton.model.preorder;

import java.io.Serializable;

public class OrderItemOutVO implements Serializable {

    /**
     * Ids are primitive longs, so an unset id reads as 0, never null.
     */
    public long skuId;
    public long greatAccountId;

    public float price;
    public int commissionFlag;
    public int prodNum;
    public float totalPrice;

    public float marketingPrice;
    public float preferentialPrice;
    public float totalPreferentialPrice;
    public float paymentPrice;
    public String prodType;

    public String couponNo;

    public long marketingItemId;
    public String marketingItemTip;

    public String couponTip;
}
