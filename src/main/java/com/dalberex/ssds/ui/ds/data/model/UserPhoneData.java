/*
 * Phone data: itc prefix, number, verification code and a byte isDefault flag.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class UserPhoneData implements Serializable {
    public String itc;
    public String phone;
    public String verificationCode;
    public byte isDefault;
}
