/*
 * One phone-number order row: ids, a transaction voucher, status and pay type codes, three float
 * amounts, a creation time and a number string.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 手机号订单列表
 */
public class PhoneOrderResponse implements Serializable {

    public long id;
    /**
     * 订单id
     */
    public long orderId;
    public long itemId;
    public long userId;
    /**
     * 交易凭证
     */
    public String payOrderNo;
    /**
     * 交易状态
     */
    public int status;
    /**
     * 支付方式
     */
    public int payType;
    /**
     * 订单总额
     */
    public float orderAmount;
    public float orderPaymentAmount;

    /**
     * 实付金额
     */
    public float paymentAmount;
    /**
     * 创建时间
     */
    public long createTime;
    public String number;


    //手机号码预测
    public List<CalItemInVO> items = new ArrayList<>();
    {
        // Runs for every new instance, so items starts with one default CalItemInVO. Gson replaces
        // that list only when the JSON has an items key.
        this.items.add(new CalItemInVO());
    }
}
