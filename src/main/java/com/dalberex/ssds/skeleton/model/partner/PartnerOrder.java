/*
 * Order record for a partner purchase, with ids, amounts, discount, payment type and time, status
 * codes, commission, sync status, refund fields and timestamps; unlike most classes here, it is
 * not Serializable.
 */
package com.dalberex.ssds.skeleton.model.partner;

public class PartnerOrder {
    public long id;
    public String number;
    public long userId;
    public long orderId;
    public long marketId;
    public double paymentAmount;
    public double discount;
    public double concessionsAmount;
    public String accountName;
    public String orderName;
    public int itemCount;
    public int payType;
    public long payTime;
    public int status;

    public long createTime;
    public long updateTime;
    /**
     * commission is a float, while the other amounts are double.
     */
    public float commission;
    public String remark;
    public String updateUsername;
    public String accountUid;
    /**
     * Codes 0 to 4 cover two separate sync steps, and the list of codes continues in the comments
     * below.
     */
    public int orderStatus;  //      0：aes 未同步
    // 1：aes 同步成功
    // 2：WMS未同步
    // 3：WMS同步成功
    // 4：WMS同步失败
    public long updateUser;
    public int refundsStatue;
    public int freeFlag;
    public String source;
    public long couponId;
    public double orderAmount;
    public long refundsAuditor;

}
