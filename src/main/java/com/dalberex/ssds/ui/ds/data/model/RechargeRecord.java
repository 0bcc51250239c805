/*
 * One recharge order: id, total price, channel code, and snake-case create and update times kept
 * as strings.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class RechargeRecord implements Serializable {

    public long orderId;
    public String create_time;
    public double totalPrice;
    public int payChannel;

    public String update_time;
}
