/*
 * Serializable coupon record with amounts, status codes, validity times, transfer data, links, and
 * the giving and receiving operators.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public class Coupon implements Serializable {
    public long id;
    public int orderType; //售后类型
    public int type; //1-普通券，2-兑换券
    public float preferentialAmount; //优惠券金额
    public float couponMoney; //面值
    public long couponId; //优惠券ID
    public String product; /* 产品类目 */
    public String orderNumber; //订单编号
    public String leafClassId; //服务类别
    public String useCondition; //使用条件
    public long gainTime; //获取日期
    public long returnDate; //退回日期
    public int transfers; //转赠状态(0 不可转赠 1 可转赠 2已转赠)
    public long gainFromId; //转赠用户id(可转赠状态为2时有效)
    public int sourceType; //来源类型
    public String source; //来源描述（如“提单失败”、“下单失败”、“系统释放”）
    public int marketingFlag; //是否为营销券 1是 0否
    /**
     * giver and recipient use CouponOpretorVO, which is Serializable too; without that,
     * serializing a Coupon that holds them would fail.
     */
    public CouponOpretorVO giver;
    /*
     * 优惠用券人信息
     */
    public CouponOpretorVO recipient;
    /**
     * 优惠券业务信息
     */
    public long orderId;
    /**
     * status covers usage, while useStatus is a separate general availability code; each is read
     * on its own.
     */
    public int status; /* 使用优惠券状态 0：未使用 1：使用，2:作废 */
    public long useTime; /* 使用时间 */
    public long expiryDate; /* 过期时间 */
    public long couponReceId; /* 优惠券领取记录ID */

    public String descript; // 1/limitPrice 1-金额，2-折扣限制，3-优惠券描述
    public String code; // 提单所需优惠码

    public int useStatus; //可用状态（通用）
    /**
     * Two pairs of validity times exist: effectDate with expiryDate, and couponStartPeriod with
     * couponEndPeriod. Nothing here keeps the pairs in step.
     */
    public long effectDate; /* 生效时间 */
    public String jumpDataId;
    public int jumpType;
    public String appUrl; // app链接
    public String qlUrl; //ql链接
    public String title;
    public String icon; // icon地址
    public String cover; // 封面
    // 当优惠券类型为 1 时 显示使用条件，当优惠券类型为 2 时显示优惠说明文案
    public String couponRemarks;
    public long createTime; // 优惠券下发时间/生效时间/领取时间
    public long couponStartPeriod; // 生效时间
    public long couponEndPeriod; // 过期时间,失效时间
    public String couponNo; // 优惠券编号
    public String preferentialTip; // 开发要求的,请忽略
    /**
     * Stored as double, while the face amounts are float.
     */
    public double preferentialVal; // 针对折扣用,折扣类优惠券折扣方式(0 无 1 具体减免金额 2 折扣)
    public String couponName; // 优惠券名称
    public String userRange;

    /**
     * Static nested, so it can be created without a Coupon instance.
     */
    public static class CouponOpretorVO implements Serializable {
        public String name;//用户名称
        public String primaryPhone;//用户手机号
        public String oprPhone;//操作人电话
        public long oprDate;//操作时间
    }
}
