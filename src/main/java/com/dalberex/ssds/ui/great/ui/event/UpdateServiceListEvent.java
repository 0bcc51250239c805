/*
 * Event with no payload; ApplyForServiceActivity posts it after a successful service application.
 */
package com.dalberex.ssds.ui.great.ui.event;

public class UpdateServiceListEvent {
    public UpdateServiceListEvent() {
    }
}
