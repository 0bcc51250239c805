/*
 * Scan-to-bind QR code of a user: unionCode is shown as the QR code, and polling it returns what
 * the scanning side did (actionType) with its data (actionData).
 */
package com.dalberex.ssds.common.data;

import java.io.Serializable;

public class UserQRCode implements Serializable {
    public String unionCode;
    public int actionType;
    public String actionData;
}
