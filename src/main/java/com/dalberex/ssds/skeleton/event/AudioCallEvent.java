/*
 * Carries one IM id string, which the constructor sets.
 */
package com.dalberex.ssds.skeleton.event;

public class AudioCallEvent {
    public String imId;

    public AudioCallEvent(String imId) {
        this.imId = imId;
    }

}
