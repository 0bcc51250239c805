/*
 * Wraps an Otto Bus and keeps a copy of its subscribers in a set. Callers can then ask whether an
 * object is registered, and can unregister it without the exception Otto throws for unknown
 * subscribers.
 */
package com.dalberex.ssds.ui.user;

import com.squareup.otto.Bus;

import java.util.HashSet;
import java.util.Set;

public class UserEventBus {

    private final Bus bus;
    /**
     * Kept in step with the bus by register and unregister. Objects are matched by equals and
     * hashCode.
     */
    private final Set<Object> registered;

    public UserEventBus(Bus bus) {
        this.bus = bus;
        this.registered = new HashSet<>();
    }

    public boolean hasRegistered(Object subscriber) {
        return registered.contains(subscriber);
    }

    public void postSync(Object event) {
        bus.post(event);
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
        // The set is updated only after bus.register returns, so a subscriber that Otto rejects is
        // not recorded.
        registered.add(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
        registered.remove(subscriber);
    }

    public void unregisterSilently(Object subscriber) {
        if (hasRegistered(subscriber)) {
            unregister(subscriber);
        }
    }

}
