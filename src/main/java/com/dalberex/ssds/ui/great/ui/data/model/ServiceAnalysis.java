/*
 * Serializable per-service statistics record. Several fields are typed Object, so code that reads
 * them must check and cast their runtime type.
 */
package com.dalberex.ssds.ui.great.ui.data.model;

import java.io.Serializable;

/**
 * 服务分析
 */
public class ServiceAnalysis implements Serializable {

    public Object completeTime;
    public Object orderId;
    public int orderNumber;
    public int orderProductType;
    public double percentage;
    public Object remark;
    public Object serviceFee;
    public String serviceName;
}
