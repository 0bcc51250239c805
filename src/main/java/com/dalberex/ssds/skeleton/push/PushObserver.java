/*
 * Listener for received and opened notifications, each given two account ids, the message and its
 * payload, and returning a boolean.
 */
package com.dalberex.ssds.skeleton.push;

public interface PushObserver {
    boolean onNotificationOpened(int accountId, long myAccountId, String message, PushPayload payload);

    boolean onNotificationReceived(int accountId, long myAccountId, String message, PushPayload payload);
}
