/*
 * Carries one integer type code, set at construction, in a public field.
 */
package com.dalberex.ssds.ui.ds.event;

public class GoodsSeckillEvent {
    public int type;

    public GoodsSeckillEvent(int type) {
        this.type = type;
    }
}
