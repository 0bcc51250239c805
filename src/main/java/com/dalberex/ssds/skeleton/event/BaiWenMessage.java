/*
 * Has no fields, so an instance conveys meaning only by its type.
 */
package com.dalberex.ssds.skeleton.event;

public class BaiWenMessage {
}
