/*
 * Holds one detail row: order identity, title and image, triggering account, amounts, times and an
 * income flag. Unlike PartnerOrderBenefits, the channel costs and orderAccountId are strings here,
 * and itemId is added to tell detail rows apart.
 */
package com.dalberex.ssds.ui.ds.ui.partner.PartnerData;

import java.io.Serializable;

/**
 * id is a String while orderId is a long, and the two are separate fields.
 */
public class PartnerOrderDetails implements Serializable {

    /**
     * 订单ID
     */
    public String id;
    //订单名称
    public String title;
    //支付渠道费用
    public String payChannelCost;
    //支付金额
    public double paymentAmount;
    //营销渠道成本
    public String marketingChannelCost;
    //成交信息-成交金额
    public double orderAmount;
    //成交信息-成交时间
    public long tradeTime;
    //参与运营-实得佣金
    public double commissionAmount;
    //是否是收入
    public boolean income;
    //上架时间
    public long accountingDate;
    //图标标题
    public String orderTitle;
    //根据返回的订单类型要显示字段内容,中文
    public String orderAccountName;
    //触发订单的用户帐号ID
    public String orderAccountId;
    //触发订单的用户头像
    public String orderAvatar;
    /**
     * 订单ID
     */
    public long orderId;
    /**
     * 订单图片(佣金提交没有)
     */
    public String orderImg;
    /**
     * 订单类型 order订单/member会员/task任务/project项目/commission佣金提现/back退货退款/maven伯乐奖/expired过期
     */
    public int orderType;
    /**
     * 明细id
     */
    public long itemId;
}
