/*
 * Wraps an Otto bus and records every object registered through it, so callers can ask whether an
 * object is registered and can unregister without failing when it isn't.
 */
package com.dalberex.ssds.ui.great.ui;

import com.squareup.otto.Bus;

import java.util.HashSet;
import java.util.Set;

public class GreatEventBus {
    private final Bus bus;
    private final Set<Object> registered;

    public GreatEventBus(Bus bus) {
        this.bus = bus;
        registered = new HashSet<>();
    }

    public boolean hasRegistered(Object obj) {
        return registered.contains(obj);
    }

    public void postSync(Object event) {
        bus.post(event);
    }

    public void register(Object obj) {
        // Otto registers first, so if that call throws, the object is never recorded as
        // registered.
        bus.register(obj);
        registered.add(obj);
    }

    public void unregister(Object obj) {
        bus.unregister(obj);
        registered.remove(obj);
    }

    public void unregisterSilently(Object obj) {
        // Skips the Otto call when nothing was recorded, since Otto rejects unregistering an
        // unknown object.
        if (hasRegistered(obj))
            unregister(obj);
    }
}
