/*
 * Bus event: a consultation order ended.
 */
package com.dalberex.ssds.common.event;

public class OrderOverEvent {
}
