/*
 * Serializable order result with only public fields and no logic, grouping item entries, marketing
 * tips and coupons into lists beside order-level amounts and selections.
 */
package com.dalberex.ssds.skeleton.model.preorder;

import com.dalberex.ssds.skeleton.model.Coupon;

import java.io.Serializable;
import java.util.ArrayList;

public class McOrderOutVO implements Serializable {

    public float totalPrice;

    public float preferentialAmount;

    public double maxPreferential;

    /**
     * 实付价格
     */
    public float paymentPrice;

    /**
     * Lists default to null until assigned, so readers must check before iterating.
     */
    public ArrayList<OrderItemOutVO> items;

    public ArrayList<MarketingTipOutVO> marketingItems;

    public ArrayList<Coupon> coupons;

    /**
     * 能使的优惠券
     */

    public long selectedCouponId;
    public String selectedCouponNo;
    public long selectedMarketingItemId;

    public float totalPreferentialPrice;

    public long orderId;

    public float preferentialVal;

    public String orderProduct;
}
