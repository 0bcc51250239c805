/*
 * Serializable holder of a user's card and account details as public fields, such as balance,
 * currency, brand and last four digits; metadata is an untyped Object.
 */
package com.bc.ymwh.entity;

import java.io.Serializable;

/**
 * 类功能描述：用户信用卡信息
 */
public class CreditCard implements Serializable {

    public String id;
    public double accountBalance;//账户余额
    public long businessVatId; //增值税号
    public long created;
    public String currency;
    public String defaultCard;//默认信用卡
    public boolean delinquent; //失败账户
    public String description;
    public String email;
    public String invoicePrefix;//发票前缀
    public boolean livemode;
    public Object metadata;
    public String brand;//银行品牌
    public String last4;//卡号后4位
    public long trialEnd;//试用结束
}
