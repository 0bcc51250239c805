/*
 * Serializable holder of public fields with no behaviour; callers set and read the values
 * directly.
 */
package com.dalberex.ssds.skeleton.model.preorder;

import java.io.Serializable;

public class MarketingTipOutVO implements Serializable {

    public long marketingId;

    public long marketingItemId;

    public String topic;

    public float preferentialPrice;

    public int couponFlag;

    public int type;
}
