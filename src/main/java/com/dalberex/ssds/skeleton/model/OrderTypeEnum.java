/*
 * Maps each order category to an int code and a description. The codes are not contiguous and
 * include -1, so getStateByValue is how a stored int is turned back into a constant.
 */
package com.dalberex.ssds.skeleton.model;

/**
 * 订单分类
 */
public enum OrderTypeEnum {
    //==============服务类型=================
    CHARGE(1, "余额充值"),
    MEMBER(10, "用户会员"),
    COUPON(15, "优惠券"),
    GOODS(20, "商场商品"),
    COURSE(30, "录播课程"),
    LIVE(35, "直播课程"),
    LIVE_REWARD(37, "直播打赏"),
    AUDIO(38, "FM"),
    FORTUNE(40, "单品测算"),
    PARTNER(50, "合伙人"),
    HAPPY_BUY(100,"欢乐购"),//欢乐购
    QUICK_TEST(-1,"闪测"),
    QUESTION_ANSWER(2, "问答"),
    SENIOR_SERVICE(3, "高级服务"),
    GIFT(4, "赠礼老师"),
    THANK(5, "订单感恩"),
    ZEJI(9, "择吉"),

    ;

    private int value;
    private String desc;

    OrderTypeEnum(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Scans values() in declaration order and returns the first constant with an equal code. A
     * code with no constant, such as 0 or 6, gives null.
     */
    public static OrderTypeEnum getStateByValue(int value) {
        for (OrderTypeEnum c : values()) {
            if (c.getValue() == value) {
                return c;
            }
        }
        return null;
    }

    public String getDesc() {
        return desc;
    }

    public int getValue() {
        return value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
