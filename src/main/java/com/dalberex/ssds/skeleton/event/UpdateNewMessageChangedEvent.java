/*
 * No payload; an instance stands only for its type.
 */
package com.dalberex.ssds.skeleton.event;

public class UpdateNewMessageChangedEvent {
}
