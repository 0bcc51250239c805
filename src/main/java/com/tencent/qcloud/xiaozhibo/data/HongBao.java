/*
 * Serializable red packet record; type and enterType are plain int codes whose meanings are given
 * only in the field comments.
 */
package com.tencent.qcloud.xiaozhibo.data;

import com.dalberex.ssds.skeleton.model.Coupon;

import java.io.Serializable;

public class HongBao implements Serializable {
    public String value; // 红点 金额
    public String couponTime; // 领取时间段 有:才显示 秒杀需要显示
    public Coupon mcCoupon;
    public String packetId;
    public int type; // 1 回复中奖  2抽奖优惠券  3秒杀优惠券 4满减优惠券
    public int enterType; // 1 主播端发的红包 2用户端领取的红包
}
