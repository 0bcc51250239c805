/*
 * Serializable coupon carried by a red packet; type and rankType are int codes, and the amounts
 * are doubles.
 */
package com.tencent.qcloud.xiaozhibo.data;

import java.io.Serializable;

public class HongBaoCoupon implements Serializable {
    public int type; // 2满减 1优惠券
    public String title;
    public double price;
    public double preferentialVal;
    public String icon;
    public int usefulTime; //剩余使用时间 -1代表永久有效
    public String code;
    public String id;
    public String descript;
    /**
     * beginTime and endTime are strings here, while LiveCoupon stores them as long values.
     */
    public String endTime;
    public int rankType; // 1领取  2登记
    public String beginTime;
}
