/*
 * Serializable withdrawal record: payee and bank details, amount kept as text, int status codes,
 * and long create and update times; auditorId is typed Object, so its shape depends on the
 * incoming data.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class PartnerCashData implements Serializable {

    public String id;
    public long userId;
    public String name;
    public String bankName;
    public String accountNumber;
    public String cardId;
    public String cashAmount;
    public Object auditorId;
    public int status;
    public String remark;
    public long createTime;
    public long updateTime;
    public int withdrawalType;
    public int withdrawStatus;

}
