/*
 * Carries one count, passed to the constructor and stored in the public field i.
 */
package com.dalberex.ssds.ui.ds.event;

public class UnreadCountChangedEvent {
    public int i;

    public UnreadCountChangedEvent(int count) {
        this.i = count;
    }
}
