/*
 * Carries a priced live-room pre-order: order totals, the largest and total discounts, the coupons
 * on offer with the chosen one by id and number, and one Items entry per product line.
 */
package com.dalberex.ssds.skeleton.data;

import com.dalberex.ssds.skeleton.model.Coupon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LivePlayPreOrder implements Serializable {
    public String orderProduct;
    public double paymentPrice;
    public double totalPrice;

    public double maxPreferential;
    public double totalPreferentialPrice;
    public long selectedCouponId;

    public String selectedCouponNo;

    public ArrayList<Coupon> coupons;

    /**
     * Items is an inner, non-static class, so each instance is bound to an enclosing
     * LivePlayPreOrder; it repeats price, discount and coupon fields for a single SKU line, with
     * prodNum as that line's quantity.
     */
    public class Items implements Serializable {
        public long skuId;
        public long greatAccountId;
        public String prodType;
        public int prodNum;
        public double totalPrice;
        public double price;
        public double marketingPrice;
        public double preferentialPrice;
        public double paymentPrice;
        public String couponNo;
        public double totalPreferentialPrice;
        public String marketingItemTip;
        public String couponTip;
        public int commissionFlag;
        public long marketingItemId;
    }

    public List<Items> items;



    public long orderId;


}
