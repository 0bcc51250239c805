/*
 * Has no state; an instance signals only by its type.
 */
package com.dalberex.ssds.skeleton.event;

public class OrderUpdateEvent {
}
