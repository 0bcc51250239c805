/*
 * Maps each single-item type to a unique int code and a Chinese label; lookup by code and listing
 * both walk values() in declaration order.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public enum SingleTypeEnum implements Serializable {
    /**
     * PHONE_TYPE2 and PHONE_TYPE share a label but have distinct codes, so a lookup by code still
     * finds one constant.
     */
    PHONE_TYPE2(81,"手机号码"),

    PHONE_TYPE(40,"手机号码"),

    FORECAST_TYPE(50,"预测问题"),

    CAR_TYPE(77,"车牌号码"),

    PRODUCT_TYPE(78,"预测定价"),

    NAME_TYPE(61,"预测姓名"),

    QQ_TYPE(71,"QQ号码"),

    WX_TYPE(72,"微信号码"),

    FIXED_TYPE(73,"固话号码"),

    BANK_TYPE(74,"银行卡号"),

    PWD_TYPE(75,"密码号"),

    ID_CARD_TYPE(76,"身份证号"),

    BAZI_TYPE(79,"姓名：");


    private int value;
    private String desc;

    private SingleTypeEnum(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Scans every constant and keeps the desc whose value equals statusCode, returning an empty
     * string if none matches; for example 40 matches PHONE_TYPE and yields 手机号码, while 80 matches
     * nothing.
     */
    public static String getDescByValue(int statusCode) {
        SingleTypeEnum[] statusEnums = SingleTypeEnum.values();
        String code = "";
        for (SingleTypeEnum statusEnum : statusEnums) {
            if (statusEnum.getValue() == statusCode) {
                code = statusEnum.getDesc();
            }
        }
        return code;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns a new list of every code in declaration order, starting 81, 40, 50, so callers may
     * change it without touching the enum.
     */
    public static ArrayList<Integer> toList() {
        ArrayList<Integer> list = new ArrayList<>();
        for (SingleTypeEnum statusEnum : SingleTypeEnum.values()) {
            list.add(statusEnum.getValue());
        }
        return list;
    }

}
