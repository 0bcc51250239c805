/*
 * One commission payout entry: the channel name, the amount as a double and the date as text.
 */
package com.dalberex.ssds.ui.ds.data.model.partner;

import java.io.Serializable;

public class CommissionBalance implements Serializable {
    public String name;//佣金发放渠道
    public double amount;//佣金金额
    public String time;//佣金产生日期
}
