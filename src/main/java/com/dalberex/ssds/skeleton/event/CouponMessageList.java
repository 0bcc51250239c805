/*
 * Has no fields or methods; an instance says nothing beyond its type.
 */
package com.dalberex.ssds.skeleton.event;

public class CouponMessageList {
}
