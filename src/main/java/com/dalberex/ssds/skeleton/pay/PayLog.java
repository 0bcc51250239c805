/*
 * Serializable, getter-only view of payment request parameters; implementers choose the storage
 * behind each value.
 */
package com.dalberex.ssds.skeleton.pay;

import java.io.Serializable;

public interface PayLog extends Serializable{

    String getPartner();

    String getSellerId();

    String getOutTradeNo();

    /**
     * The only non-String value; a double, so amounts are held as binary floating point.
     */
    double getTotalFee();

    String getSubject();

    String getBody();

    String getShowUrl();

    String getNotifyUrl();

    String getSign();

    String getItBPay();

    String getPayMethod();

    String getAppenv();

    String getExternToken();

    String getService();

    String getPaymentType();

    String getAppId();

    String getInputCharset();

    String getAppCaller();

    String getModuleCaller();

    String getSignType();
}
