/*
 * Coupon scope: a code, product and great lists, a flag marking each list exclusive, and an order
 * type.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.util.List;


public class CouponService {
    public String code;
    public List<String> products;
    public List<Long> greats;
    public boolean exclusiveProducts;
    public boolean exclusiveGreats;
    public int orderType;
}
