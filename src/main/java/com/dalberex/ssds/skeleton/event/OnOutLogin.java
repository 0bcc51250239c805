/*
 * An empty type; an instance carries no data beyond its class.
 */
package com.dalberex.ssds.skeleton.event;

public class OnOutLogin {
}
