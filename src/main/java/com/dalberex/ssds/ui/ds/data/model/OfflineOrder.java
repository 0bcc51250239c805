/*
 * Serializable offline order with pay type and status, two prices, and buyer, payer, writer and
 * inviter details plus a cover.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class OfflineOrder implements Serializable {

    public long id;
    public long orderId;
    public String merchantName;
    public int payType;
    public int payStatus;
    public double payPrice;
    public long createTime;
    public String title;
    public String orderUserId;
    public String orderUserAvatar;
    public String orderUserName;
    public String phone;
    public String itc;
    public long payTime;
    public double realPrice;
    public String idCard;
    public boolean isLtgy;

    public String payUserName;
    public String payUserPhone;

    public String serviceId;
    public  String writePersonHeader;
    public String writePersonName;
    public String writePersonPhone;
    public boolean similarOrder;

    /**
     * userId and orderUserId are Strings while inviterId is a long, so ids here cannot be compared
     * without conversion.
     */
    public String userId;
    public String outOrderNum;
    public String username;
    public long inviterId;
    public String inviterName;
    public String inviterPhone;

    public String cover;
}
