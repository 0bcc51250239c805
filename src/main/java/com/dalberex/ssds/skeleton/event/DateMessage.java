/*
 * Bundles a message string, a java.util.Date stored in the field datelong, and an int style code,
 * all set by the constructor.
 */
package com.dalberex.ssds.skeleton.event;

import java.util.Date;

public class DateMessage {

    public String message;
    public java.util.Date datelong;
    public int style;

    public DateMessage(String message, Date date, int style) {
        this.message = message;
        this.datelong = date;
        this.style = style;
    }


}
