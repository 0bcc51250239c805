/*
 * Carries one integer progress value, set at construction, in a public field.
 */
package com.dalberex.ssds.ui.ds.event;

public class UpdateFaceTextEvent {
    public int progress;

    public UpdateFaceTextEvent(int progress) {
        this.progress = progress;
    }
}
