/*
 * Serializable parameter bundle for a course order, covering the course, sub-item, order, coupon,
 * channel and media type.
 */
package com.dalberex.ssds.skeleton.data;

import java.io.Serializable;

public class CourseOrderParam implements Serializable {
    public int type;
    public long courseId;
    public String name;
    public String cover;
    public long subId;
    public long orderId;
    public String agentCode;
    public String couponNo;
    public String channel;
    public String remark;
    public int mediaType;
}
