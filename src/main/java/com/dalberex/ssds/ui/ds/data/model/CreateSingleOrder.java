/*
 * Serializable order result; paymentAmount is a boxed Double, so it stays null when unset, while
 * the primitive fields default to 0.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;


public class CreateSingleOrder implements Serializable {
    public long orderId;
    public Double paymentAmount;
    public int debloking;
}
