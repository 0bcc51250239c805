/*
 * Serializable live-room coupon with a claimed flag, a usefulTime in which -1 means no expiry,
 * amounts, and int codes for type and usage.
 */
package com.tencent.qcloud.xiaozhibo.data;

import java.io.Serializable;

public class LiveCoupon implements Serializable {
    public boolean isGain; // 是否已领取
    public int usefulTime; //剩余使用时间 -1代表永久有效
    public String code;//参与码
    public long id;
    public String title;
    public int type;
    public String descript;
    public String icon;
    /**
     * beginTime and endTime are long values, unlike the string times in HongBaoCoupon.
     */
    public long beginTime;
    public long endTime;
    public double price;
    public String useCondition;
    public String indate;
    public int appletsType;
    public String data; // 放某个 最多可优惠金额 最小消费金额 domain uid
    public double preferentialVal;// 优惠金额
    public long couponId;
    public String userRange;
    public int rankType; // 1领取  2登记
    public int liveCouponType; // 1 DIY 2立即购买
}
