/*
 * Bus event: the master of an order received a tip; tsMessage is its text (ending in "￥amount").
 */
package com.dalberex.ssds.common.event;

public class GreatReceiverTsEvent {
    public long orderId;
    public String tsMessage;
}
