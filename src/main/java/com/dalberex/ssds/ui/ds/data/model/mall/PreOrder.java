/*
 * Quote for an order before payment: price totals, items, available coupons, the chosen coupon,
 * and score usage.
 */
package com.dalberex.ssds.ui.ds.data.model.mall;

import com.dalberex.ssds.skeleton.model.Coupon;
import com.dalberex.ssds.skeleton.model.OrderItems;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PreOrder implements Serializable {

    public double totalPrice;//金额
    public double totalPayPrice;//总金额
    public double totalPreferentialPrice;//优惠总金额
    public double paymentPrice;
    public String maxPreferential;//最大优惠金额
    @SerializedName("items")
    public List<OrderItems> items;
    @SerializedName("coupons")
    public List<Coupon> coupons;
    public double brokerage;
    public String orderProduct;
    public long orderId;//订单ID
    /**
     * A boxed Integer, so it stays null when absent instead of reading 0.
     */
    public Integer periodsNumber;
    public String selectedCouponId;//选中优惠券Id
    public String selectedCouponNo;//选中优惠券No

    /**
     * useScore and joinNumber are ints that read 0 when absent, and modifyScore defaults to false.
     */
    public int useScore;
    public int joinNumber;
    public boolean modifyScore;
}
