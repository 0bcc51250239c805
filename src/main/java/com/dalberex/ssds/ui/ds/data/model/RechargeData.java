/*
 * Recharge data: instruction text, the PayControl channels, and the RechargeScore options.
 */
package com.dalberex.ssds.ui.ds.data.model;

import com.bc.ymwh.entity.PayControl;

import java.io.Serializable;
import java.util.List;

public class RechargeData implements Serializable {

    public String instructions;
    public List<PayControl> channels;
    public List<RechargeScore> items;
}
