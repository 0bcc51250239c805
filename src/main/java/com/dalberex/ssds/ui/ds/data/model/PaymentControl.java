/*
 * Serializable set of on/off flags, one per payment channel, plus a CreditCard customer record;
 * every flag defaults to false until set.
 */
package com.dalberex.ssds.ui.ds.data.model;

import com.bc.ymwh.entity.CreditCard;

import java.io.Serializable;

public class PaymentControl implements Serializable {

    public boolean weChatPayments;
    public boolean alipayPayments;
    public boolean plutusPayments;
    public boolean balancePayments;
    public boolean internationalPayments;
    public boolean plutusAlPayments;
    public CreditCard customerVo;

}
