/*
 * Definition of a partner level: name, economy figures, down payment, renewal period and advance
 * renewal terms, installment and full prices, and icons.
 */
package com.dalberex.ssds.skeleton.model.partner;

import java.io.Serializable;

public class PartnerLevel implements Serializable {
    public int level;
    public String name;
    public double economy;
    public double economyScale;
    public double downPayment;
    /**
     * renewalPeriod is in months while advanceRenewalDays is in days, so convert one of them
     * before comparing.
     */
    public int renewalPeriod; // 单位 : 月
    public int advanceRenewalDays;  // 提前续期时间 , 单位 : 天
    public double advanceRenewalAmount;    // 提前续期金额
    public String descript;

    public double repayment; // 分期价，单位 : 元
    public double fullPayment; // 全款价，单位 : 元
    public int isLowestLevel; // 是否最低等级 1 : 是 0 : 否
    public String bigIcon; // 图标
    public String smlIcon; // 辅图标
}
