/*
 * Describes one benefit or settlement entry: its title, type, triggering account, order details,
 * cost and amount figures, and a list of share items. orderType is an int although its note lists
 * kinds by name. This class holds no mapping from the number to those kinds.
 */
package com.dalberex.ssds.ui.ds.ui.partner.PartnerData;

import java.io.Serializable;
import java.util.List;

public class PartnerOrderBenefits implements Serializable {
    //图标标题
    public String title;
    /**
     * 订单类型 order订单/member会员/task任务/project项目/commission佣金提现/back退货退款/maven伯乐奖/expired过期
     */
    public int orderType;
    /**
     * 根据返回的订单类型要显示字段类别
     * <p>
     * 触发订单的用户帐号ID
     */
    public long orderAccountId;
    /**
     * 根据返回的订单类型要显示字段内容,中文
     * <p>
     * 渠道
     */
    public String orderAccountName;
    /**
     * 触发订单的用户头像
     */
    public String orderAvatar;
    /**
     * 订单ID
     */
    public long orderId;
    /**
     * 订单图片(结算明细为空)
     */
    public String orderImg;
    /**
     * 订单名称(结算明细为空)
     */
    public String orderTitle;
    public double orderAmount;
    //支付渠道费用
    public double payChannelCost;
    //营销渠道成本
    public double marketingChannelCost;
    //支付金额
    public double paymentAmount;
    //提现时间
    public long tradeTime;
    //参与运营实得佣金
    public double commissionAmount;
    /**
     * A long like tradeTime, and no unit is fixed here.
     */
    public long accountingDate;
    /**
     * Each PartnerOrder gives a type code, amount, label and proportion. Proportion is a double
     * here, unlike the string shares in PartnerCenterData.
     */
    public List<PartnerOrder> items;

    public static class PartnerOrder implements Serializable {
        /**
         * 类型 1 在职销售 2待入职销售 3参与结算
         */
        public int type;
        public double amount;
        /**
         * 销售佣金总金额
         * 参与编辑运营
         * 待销售佣金总金额
         */
        public String label;
        /**
         * 所占比例
         */
        public double proportion;
    }
}
