/*
 * Contract for clearing notifications, choosing which ones through the given payload matcher.
 */
package com.dalberex.ssds.skeleton.push;

public interface PushFacade {
    void clearNotifications(PushPayload.Matcher matcher);
}
