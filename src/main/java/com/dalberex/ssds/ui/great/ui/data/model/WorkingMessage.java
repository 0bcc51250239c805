/*
 * Holds service on and off texts and a nullable Boolean status.
 */
package com.dalberex.ssds.ui.great.ui.data.model;

public class WorkingMessage{
    public String serviceOn;
    public String serviceOff;

    public Boolean status;
}
