/*
 * Serializable pre-order summary holding its coupons and order items plus total, discount, freight
 * and payable amounts; SerializedName ties coupons and items to JSON keys of the same names.
 */
package com.dalberex.ssds.skeleton.data;

import com.dalberex.ssds.skeleton.model.Coupon;
import com.dalberex.ssds.skeleton.model.OrderItems;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommonPreOrder implements Serializable {
    @SerializedName(value = "coupons")
    public List<Coupon> coupons;
    @SerializedName(value = "items")
    public List<OrderItems> items;
    public double brokerage;//配送费(包邮时可不传)
    public double totalPrice;//总价格(实际的商品总价,不含优惠金额的)
    public double paymentPrice;//实付金额(最终支付金额)
    public double totalPreferentialPrice;//优惠总金额
    public String selectedCouponId;//被选中的优惠券ID，使用此券Id去选出对应订单项
    public String selectedCouponNo;//被选中的优惠券NO，使用此券NO去选出对应订单项
    public long orderId;//订单id
    public String orderProduct;//订单标题
    public String productSpec;//商品规格
    public String productImgUrl;//商品图片
    public String maxPreferential;
    public int joinNumber;
    public long liveId;
    /**
     * Boxed Integer, so an unset instalment count stays null rather than reading as 0.
     */
    public Integer periodsNumber; // 使用购买分期
    public double totalPayPrice;//商品总价格,拼团传
}
