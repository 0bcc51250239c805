/*
 * Pairs an image URL string with a message string; the constructor sets both.
 */
package com.dalberex.ssds.skeleton.event;

public class LiveSendPictureEvent {
    public String imgUrl;
    public String message;

    public LiveSendPictureEvent(String imgUrl, String message) {
        this.imgUrl = imgUrl;
        this.message = message;
    }
}
