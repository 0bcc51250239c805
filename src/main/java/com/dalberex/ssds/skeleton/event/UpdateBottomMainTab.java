/*
 * Empty type whose instances carry nothing but their class.
 */
package com.dalberex.ssds.skeleton.event;

public class UpdateBottomMainTab {
}
