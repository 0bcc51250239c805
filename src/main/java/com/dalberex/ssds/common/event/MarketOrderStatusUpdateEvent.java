/*
 * Bus event: the status of a shop order changed, so order screens reload it.
 */
package com.dalberex.ssds.common.event;

public class MarketOrderStatusUpdateEvent {
}
