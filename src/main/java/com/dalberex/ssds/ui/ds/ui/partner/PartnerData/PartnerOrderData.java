/*
 * Bundles fee, balance and count figures for a partner. Most fields are typed Object, so any
 * assigned value is kept as is, and callers must check its type before use.
 */
package com.dalberex.ssds.ui.ds.ui.partner.PartnerData;

import java.io.Serializable;

public class PartnerOrderData implements Serializable {

    public Object accountId;
    public Object id;
    public String recommendFee;
    public Object createTime;
    public Object withdrawFee;
    public String commissionBalance;
    public Object paymentFee;
    public String totalRecommendFee;
    public Object totalRecommendNum;
    public Object totalPaymentFee;
    public Object name;
    public Object nickname;
    public String totalWithdrawFee;
    public Object recommendNum;
    public Object dateLabel;
    public Object phone;

}
