/*
 * Carries an integer type code; the no-argument constructor leaves type at its default 0.
 */
package com.dalberex.ssds.ui.ds.event;

public class UpdateQuesListEvent {
    public int type;

    public UpdateQuesListEvent() {
    }

    public UpdateQuesListEvent(int type) {
        this.type = type;
    }
}
