/*
 * One recharge option: a double price, a double jinbi amount and an int fuyuan.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class RechargeScore implements Serializable {

    public double price;
    public double jinbi;
    public int fuyuan;
}
