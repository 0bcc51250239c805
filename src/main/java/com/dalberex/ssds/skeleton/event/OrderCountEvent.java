/*
 * No fields; the type alone is the message.
 */
package com.dalberex.ssds.skeleton.event;

public class OrderCountEvent {
}
