/*
 * Bus event: the time limits of a consultation order changed.
 */
package com.dalberex.ssds.common.event;

public class OrderTimeOutUpdateEvent {
}
