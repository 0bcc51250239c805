/*
 * Request for confirming an order: the user id, the Product, coupon fields, balance and Apple Pay
 * flags, channel, remark, order id, CalItemInVO items and further codes. The greatIds array uses
 * the JSON key greatId, and each of its boxed Long elements can be null.
 */
package com.dalberex.ssds.skeleton.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ParamOrderConfirm implements Serializable{

    //用户id
    public long userId;
    //商品
    @SerializedName("product")
    public Product product;
    //优惠券码
    @SerializedName("couponNo")
    public String couponNo;
    public boolean useCoupon;
    //是否使用余额：false：不使用，true：使用余额
    public boolean acquiescent;
    //    转赠
    @SerializedName("greatId")
    public Long[] greatIds;
    //是否是apple pay
    @SerializedName("applePay")
    public boolean applePay;
    public String channel;
    public String remark;
    @SerializedName("orderId")
    public long orderId;
    public List<CalItemInVO> items;
    public boolean freeTest;
    public long marketingItemId;
    public int orderType;

}
