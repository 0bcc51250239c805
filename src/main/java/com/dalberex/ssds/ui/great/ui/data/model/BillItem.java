/*
 * Serializable line for a single order inside a Bill. BillActivity shows serviceFee and maps
 * orderProductType 1 to 5 to a service name.
 */
package com.dalberex.ssds.ui.great.ui.data.model;

import java.io.Serializable;

public class BillItem implements Serializable {
    public long orderId;
    /**
     * 订单产品类型
     */
    public int orderProductType;
    public long userId;
    /**
     * 服务费
     */
    public float serviceFee;
    /**
     * 完成日期
     */
    public long completeTime;

}
