/*
 * Wraps an Otto Bus and records which objects are registered. Callers can then ask whether an
 * object is registered, or unregister it without knowing.
 */
package com.dalberex.ssds.ui.ds;

import com.squareup.otto.Bus;

import java.util.HashSet;
import java.util.Set;

/**
 * Wraps an Otto bus and keeps track of registered objects.
 */
public class DsEventBus {

    private final Bus bus;
    /**
     * Otto throws when unregistering an object it does not hold, and this set lets
     * unregisterSilently avoid that.
     */
    private final Set<Object> registeredObjects;

    public DsEventBus(Bus bus) {
        this.bus = bus;
        registeredObjects = new HashSet<>();
    }

    public boolean hasRegistered(Object object) {
        return registeredObjects.contains(object);
    }

    public void postSync(Object event) {
        bus.post(event);
    }

    public void register(Object object) {
        // The object is added to the set only after bus.register returns, so a failed registration
        // is not recorded.
        bus.register(object);
        registeredObjects.add(object);
    }

    public void unregister(Object object) {
        bus.unregister(object);
        registeredObjects.remove(object);
    }

    public void unregisterSilently(Object object) {
        if (hasRegistered(object)) {
            unregister(object);
        }
    }
}
