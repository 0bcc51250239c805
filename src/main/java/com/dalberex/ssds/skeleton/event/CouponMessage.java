/*
 * Empty type with no fields; its class alone identifies the signal.
 */
package com.dalberex.ssds.skeleton.event;

public class CouponMessage {
}
