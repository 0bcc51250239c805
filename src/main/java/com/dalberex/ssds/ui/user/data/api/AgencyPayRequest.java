/*
 * Carries orderId, customerId and partnerId as strings, which Gson writes and reads under the same
 * JSON keys.
 */
package com.dalberex.ssds.ui.user.data.api;

import com.google.gson.annotations.SerializedName;

public class AgencyPayRequest {
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("customerId")
    public String customerId;
    @SerializedName("partnerId")
    public String partnerId;
}
