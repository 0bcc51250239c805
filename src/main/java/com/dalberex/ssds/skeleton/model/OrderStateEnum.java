/*
 * Order states, each pairing an int code with a display description.
 */
package com.dalberex.ssds.skeleton.model;

public enum OrderStateEnum {
    ALL(-9, "全部"),
    DELETE(-1, "已删除"),
    WAIT_PAY(0, "待付款"),
    PROGRESS(1, "进行中"),
    OVER(2, "已完成"),
    REFUND(3, "退款"),
    REFUSAL(4, "拒单"),
    CANCEL(10, "用户主动取消");
    private int value;
    private String desc;

    OrderStateEnum(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Linear scan returning the first constant whose value matches, or null; for example, 10 gives
     * CANCEL and 5 gives null.
     */
    public static OrderStateEnum getStateByValue(int value) {
        for (OrderStateEnum orderState : OrderStateEnum.values()) {
            if (orderState.getValue() == value) {
                return orderState;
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

    /**
     * Each constant is one shared instance, so a change here shows everywhere, including in
     * getStateByValue lookups.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
