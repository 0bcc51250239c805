/*
 * Pairs a great id with a product string and an order type.
 */
package com.dalberex.ssds.ui.ds.data.model;


public class CouponProduct {

    public long great;
    public String product;
    public int orderType;
}
