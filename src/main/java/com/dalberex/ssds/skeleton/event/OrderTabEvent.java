/*
 * Carries a tab position; orderType is public but the constructor leaves it at 0.
 */
package com.dalberex.ssds.skeleton.event;

public class OrderTabEvent {
    public int position;
    public int orderType;

    public OrderTabEvent(int position) {
        this.position = position;
    }
}
