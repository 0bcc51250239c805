/*
 * A sound the app ships as a raw resource.
 */
package com.dalberex.ssds.common.data;

public class AudioInfo {
    private final int rawId;

    public AudioInfo(int rawId) {
        this.rawId = rawId;
    }

    public int getRawId() {
        return rawId;
    }
}
