/*
 * Plain holder for a user's recommend, payment and withdraw figures in a per-period and a total
 * form; amounts mix float and int, so withdrawFee is an int while totalWithdrawFee is a float.
 */
package com.dalberex.ssds.ui.ds.data.model;

public class MyBenefits {

    public int id;
    public long userId;
    public String nickname;
    public String name;
    public String phone;
    public float recommendFee;
    public int recommendNum;
    public int paymentFee;
    public int withdrawFee;
    public int dateLabel;
    public float totalRecommendFee;
    public int totalRecommendNum;
    public int totalPaymentFee;
    public float totalWithdrawFee;
    public float commissionBalance;
    public String createTime;
}
