/*
 * One promotion income entry linking user, channel, order and referee, with total fee, income and
 * rate as floats, order and entry type codes, and systemChannel and chargeUp flags.
 */
package com.dalberex.ssds.ui.ds.data.model;

public class PromotionFee extends BaseModel {

    public long id;
    public long userId;
    public String nickname;
    public String name;
    public String phone;
    public long channelId;
    public long createTime;
    public long updateTime;
    public long orderId;
    public long refereeId;
    public int type;
    public float totalFee;
    public float income;
    public float rate;
    public boolean systemChannel;

    public int orderType;

    public boolean chargeUp;
}
