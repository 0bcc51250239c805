/*
 * Serializable order result shaped like McOrderOutVO but with fewer fields and double amounts.
 */
package com.dalberex.ssds.skeleton.model.preorder;

import com.dalberex.ssds.skeleton.model.Coupon;

import java.io.Serializable;
import java.util.ArrayList;

public class PhoneOrderOutVO implements Serializable {

    public double totalPrice;

    public double totalPreferentialPrice;

    /**
     * Declared float while the other amounts are double, so arithmetic mixing them widens to
     * double.
     */
    public float maxPreferential;

    /**
     * 实付价格
     */
    public double paymentPrice;

    public ArrayList<OrderItemOutVO> items;

    public ArrayList<MarketingTipOutVO> marketingItems;

    public ArrayList<Coupon> coupons;

    public String selectedCouponNo;

    public long orderId;

}
