package com.dalberex.ssds.ui.ds.data.model.partner;

import java.io.Serializable;

/**
 * @apiNote 未完成提现异常
 */
public class NotFinished implements Serializable {

    /**
     * itemId : 2
     * income : true
     * title : 小班课退款
     * productName : 小班课程-B阶:灵魂系统&增爆系统
     * nickname : 等待解决
     * commissionAmount : 660
     * commissionType : 302 / 303
     * paymentAmount: 66.00  /  66.00
     * tradeTime : 1728565052000
     * accountingDate : 1728563672000
     * createTime : 2024-10-10 14:1:12
     * orderType:1
     */
    public long itemId;
    public boolean income;
    public String title;
    public String productName;
    public String phone;
    public String nickname;
    public String avatar;
    public double commissionAmount;
    public double paymentAmount;
    public String userId;
    public int commissionType;
    public long tradeTime;
    public long accountingDate;
    public String createTime;
    public long orderId;
    public int orderType;
}
