/*
 * Partner identity details: user id, ID card number, name and phone, all held as strings.
 */
package com.dalberex.ssds.skeleton.model.partner;

public class CPExtraInfo {
    public String userId;
    public String idCard;
    public String name;
    public String phone;
}
