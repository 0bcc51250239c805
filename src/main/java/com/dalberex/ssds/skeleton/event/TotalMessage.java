/*
 * Carries one int total, set by the constructor.
 */
package com.dalberex.ssds.skeleton.event;

public class TotalMessage {

    public int total;

    public TotalMessage(int total) {
        this.total = total;
    }
}
