/*
 * Serializable logistics record for one order item; the boxed Long ids stay null when unset.
 */
package com.dalberex.ssds.skeleton.data;

import java.io.Serializable;

public class ExpressInfo implements Serializable {
    public Long goodsOrderItemId;
    public Long logisticsId;
    public String logisticsName;
    public String logisticsCode;
    public String logisticsUrl;
}
