/*
 * Serializable bundle of user id, area code, name, phone and token.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class CouponTransfer implements Serializable {


    public long userId;
    public String areaCode;
    public String name;
    public String phone;
    public String token;

}
