/*
 * Carries one integer type code, set at construction, in a public field.
 */
package com.dalberex.ssds.ui.ds.event;

public class MarketOrderEvent {
    public int type;

    public MarketOrderEvent(int type) {
        this.type = type;
    }
}
