/*
 * Gathers the inputs for placing a product order: buyer, inviter and shop-owner identity, an
 * address id, coupon, freight type, points use, verification code and the list of
 * GoodOrderConfirms entries.
 */
package com.dalberex.ssds.skeleton.data;

import java.io.Serializable;
import java.util.List;

public class ProductOrderParam implements Serializable {
    public boolean isStaff;
    public String agentCode; // 代理码
    public long userId;
    public String phone;
    public String itc;
    public String remark;
    public int status;
    public int useScore;
    public boolean myselfOrder;
    public List<GoodOrderConfirms> confirms;
    public String nickname;
    public String inviteNickName;
    public String invitePhone;
    public String adminName;
    public String adminPhone;
    /**
     * Boxed, like addressId, adminId, inviteUserId and offlineUserId, so null can stand for "not
     * given", apart from 0.
     */
    public Integer freightType;
    public String couponNo;
    public Long addressId;
    public Long adminId;
    /**
     * 购买人身份证号
     */
    public String idCard;
    /**
     * 验证码快递领取传递的验证码
     */
    public String verificationCode;
    public String itemSource;
    public String inviteArea; //补贴省份编号
    public Long inviteUserId; //邀请人
    public Long offlineUserId; //标识用户
}
