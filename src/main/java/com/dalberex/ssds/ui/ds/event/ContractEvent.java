/*
 * Carries one integer type code, set at construction, in a public field.
 */
package com.dalberex.ssds.ui.ds.event;

public class ContractEvent {
    public int type;

    public ContractEvent(int type) {
        this.type = type;
    }
}
