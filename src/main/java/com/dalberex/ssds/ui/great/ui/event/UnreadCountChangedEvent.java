/*
 * Event that carries an unread count, stored in field i.
 */
package com.dalberex.ssds.ui.great.ui.event;

public class UnreadCountChangedEvent {

    public int i;

    public  UnreadCountChangedEvent(int count) {
        this.i = count;
    }
}
