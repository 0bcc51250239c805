/*
 * Report on an order: tag text, a remark, and the order and user ids it belongs to.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public class Report implements Serializable {

    public String tags;
    public String remark;
    public long orderId;
    public long userId;

}
