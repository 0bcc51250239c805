/*
 * Carries the name of an activity as a string, set by the constructor.
 */
package com.dalberex.ssds.skeleton.event;

public class DestroyEvent {
    public String activityName;

    public DestroyEvent(String activityName) {
        this.activityName = activityName;
    }
}
