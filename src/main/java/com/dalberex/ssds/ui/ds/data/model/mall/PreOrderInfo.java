/*
 * Buyer and inviter details gathered before an order, with amounts, balance and identity flags.
 */
package com.dalberex.ssds.ui.ds.data.model.mall;

import java.io.Serializable;

public class PreOrderInfo implements Serializable {

    /**
     * id, inviteUserId and adminId are boxed Longs, so they can be null, while price,
     * paymentAmount and balance default to 0.
     */
    public Long id;
    public Long inviteUserId;
    public String invitePhone;
    public String nickname;
    public String avatar;
    public String phone;
    public String itc;
    public String inviteNickName;
    public String inviteCode;
    public int status;
    public Long adminId;
    public String inviteArea;
    public String adminName;
    public String adminPhone;
    public boolean newAccount;
    public int inviteSystem;
    public double price;
    public double paymentAmount;
    public String noticeMes;
    public boolean existIdCard;
    public String idCard;
    public boolean isStaff;
    public double balance;
    public boolean subByMyself;

}
